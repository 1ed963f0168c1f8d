package com.minetia.systemunified.di.contract;

import com.minetia.systemunified.data.bean.ClassOneBean;
import com.minetia.systemunified.data.bean.ClasstwoBean;

/**
 * Classification roles: the first level is looked up by search type, the second by search type
 * plus a first-level uuid or a second-level name.
 */
public interface TypeContract {
    interface  ITypePrsenter{
        public  void onAttech();
        public  void onDeatch();
    }
    interface ITypetViwe {
        void TypeClassoneData(ClassOneBean classOneBean);
        void TypeClasstwoData(ClasstwoBean classtwoBean);
    }
    interface ITypeModel{
        void RequestTypeClassoneData(String searchType,TypeClassoneBack typeClassoneBack);
        interface  TypeClassoneBack{
            void getTypeClassoneData(ClassOneBean classOneBean);
        }
        /**
         * classificationOneUuid ties this request to a first-level entry.
         */
        void RequestTypeClasstwoData(String searchType,String classificationOneUuid,String classificationTwoName,TypeClasstwoBack typeClasstwoBack);
        interface  TypeClasstwoBack{
            void getTypeClasstwoData(ClasstwoBean classtwoBean);
        }



    }
}
