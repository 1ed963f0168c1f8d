package com.minetia.systemunified.di.presenter;

import com.minetia.systemunified.data.bean.ClassOneBean;
import com.minetia.systemunified.data.bean.ClasstwoBean;
import com.minetia.systemunified.di.contract.TypeContract;
import com.minetia.systemunified.di.model.TypeModel;
import com.minetia.systemunified.ui.base.BasePresenter;

public class TypePresenter<V extends TypeContract.ITypetViwe> extends BasePresenter<V> {
   private final TypeModel typeModel = new TypeModel();
   /**
    * Loads the first-level classes for search_type.
    */
   public void RequestTypeData(String search_type){
    typeModel.RequestTypeClassoneData(  search_type, new TypeContract.ITypeModel.TypeClassoneBack() {
        @Override
        public void getTypeClassoneData(ClassOneBean classOneBean) {
            getView().TypeClassoneData(classOneBean);
        }
    });
   }
    /**
     * Needs a classification_one_uuid together with the same kind of search_type, for example one
     * taken from the first-level result, or an empty uuid and a part of a second-level name.
     */
    public void RequestTypeTwoData(String search_type ,String classification_one_uuid, String classification_two_name){
        typeModel.RequestTypeClasstwoData( search_type, classification_one_uuid, classification_two_name, new TypeContract.ITypeModel.TypeClasstwoBack() {
            @Override
            public void getTypeClasstwoData(ClasstwoBean classtwoBean) {
                getView().TypeClasstwoData(classtwoBean);
            }
        });
    }
}
