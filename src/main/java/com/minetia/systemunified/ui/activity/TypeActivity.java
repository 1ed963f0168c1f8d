/*
 * Two-level category picker that returns its choice as an activity result. initData asks the
 * presenter for the first-level categories. TypeClassoneData fills the left list and requests the
 * second level for its first row, and each tap on the left list requests the second level for that
 * row. Every TypeClasstwoData call replaces the three-column grid; a tap in the grid puts the
 * chosen first- and second-level names and uuids, plus that row's score and money, into the result
 * and finishes.
 */
package com.minetia.systemunified.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.minetia.systemunified.R;
import com.minetia.systemunified.data.bean.ClassOneBean;
import com.minetia.systemunified.data.bean.ClasstwoBean;
import com.minetia.systemunified.di.contract.TypeContract;
import com.minetia.systemunified.di.presenter.TypePresenter;
import com.minetia.systemunified.ui.adapter.AdvertisementoneAdapter;
import com.minetia.systemunified.ui.adapter.TypeTwoAdapter;
import com.minetia.systemunified.ui.base.BaseActivty;

public class TypeActivity extends BaseActivty<TypeContract.ITypetViwe, TypePresenter<TypeContract.ITypetViwe>> implements TypeContract.ITypetViwe {
    private RecyclerView advertisementTypeone;
    private RecyclerView advertisementTypeotwo;
    private TextView tvCanale;
    /**
     * selectedOneUuid and classificationOneName are set together, either by a tap on the left list
     * or by the grid's fallback; firstOneUuid and firstOneName hold row 0 of the latest
     * first-level result.
     */
    private String classificationOneName, firstOneUuid, classificationTwoName, classificationTwoUuid, selectedOneUuid, firstOneName;
    private AdvertisementoneAdapter advertisementoneAdapter;
    private TypeTwoAdapter typeTwoAdapter;
    private String serchType;
    /**
     * Latest first-level result, read by a grid tap when no row on the left has been tapped yet.
     */
    private ClassOneBean onrBean;

    @Override
    protected int getLayout() {
        return R.layout.activity_type;
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // Read from the launching intent; it is null when the caller passes no such extra.
        serchType = getIntent().getStringExtra("serchType");
        // The first-level rows are delivered to TypeClassoneData, which fills the left list and
        // starts the second-level request.
        mPresenter.RequestTypeData("1");
        advertisementTypeone = findViewById(R.id.advertisement_typeone);
        advertisementTypeotwo = findViewById(R.id.advertisement_typetwo);
        EditText edTypeSearch = findViewById(R.id.ed_type_search);
        ImageButton btTypeSearch = findViewById(R.id.bt_type_search);
        btTypeSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String searchText = edTypeSearch.getText().toString();
                // Sends the typed text as the second-level name within the first-level category
                // selected on the left (the first row's until one is tapped), so that a grid tap
                // reports the row's own pair. The result replaces the grid through TypeClasstwoData.
                mPresenter.RequestTypeTwoData("1", TextUtils.isEmpty(selectedOneUuid) ? firstOneUuid : selectedOneUuid, searchText);
            }
        });
        ImageButton ibBack = findViewById(R.id.back_feed);
        ibBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        tvCanale = findViewById(R.id.tv_cancle);
        tvCanale.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    protected TypePresenter<TypeContract.ITypetViwe> oncreatePresenter() {
        return new TypePresenter<>();
    }


    @Override
    public void TypeClassoneData(ClassOneBean classOneBean) {
        onrBean = classOneBean;
        // Expects at least one row, since get(0) throws on an empty list; row 0 serves as the
        // first-level category until a row is tapped.
        firstOneUuid = classOneBean.getRows().get(0).getClassificationOneUuid();
        firstOneName = classOneBean.getRows().get(0).getClassificationOneName();
        mPresenter.RequestTypeTwoData("1", firstOneUuid, "");
        mPresenter.RequestTypeTwoData("1", firstOneUuid, "");
        // Every first-level result builds a fresh layout manager and adapter, replacing any
        // earlier list.
        advertisementTypeone.setLayoutManager(new LinearLayoutManager(TypeActivity.this, LinearLayoutManager.VERTICAL, false));
        advertisementoneAdapter = new AdvertisementoneAdapter(R.layout.item_advertisement_text, classOneBean.getRows());
        advertisementTypeone.setAdapter(advertisementoneAdapter);
        advertisementoneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                classificationOneName = classOneBean.getRows().get(position).getClassificationOneName();
                // The uuid of the tapped row becomes the one used by search and returned on a grid
                // tap.
                selectedOneUuid = classOneBean.getRows().get(position).getClassificationOneUuid();
                classOneBean.getRows().get(position).getSearchType();
                mPresenter.RequestTypeTwoData("1", selectedOneUuid, "");
                // Passes the tapped position to the adapter's selection, and notifyDataSetChanged
                // then redraws every row.
                advertisementoneAdapter.setSelection(position);
                advertisementoneAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void TypeClasstwoData(ClasstwoBean classtwoBean) {
        // Each second-level result rebuilds the grid with three columns, so seven rows, for
        // example, fill two full lines and one cell of a third.
        advertisementTypeotwo.setLayoutManager(new GridLayoutManager(TypeActivity.this, 3));
        typeTwoAdapter = new TypeTwoAdapter(R.layout.item_advertisement_typetwo, classtwoBean.getRows());
        advertisementTypeotwo.setAdapter(typeTwoAdapter);
        typeTwoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                typeTwoAdapter.setSelection(position);
                typeTwoAdapter.notifyDataSetChanged();
                // Fall back to the first top-level category when none was picked
                if (TextUtils.isEmpty(classificationOneName)) {
                    classificationOneName = onrBean.getRows().get(0).getClassificationOneName();
                    selectedOneUuid = onrBean.getRows().get(0).getClassificationOneUuid();
                }
                // position indexes the classtwoBean captured with this adapter, so the chosen row
                // always matches the rows the grid is showing.
                classificationTwoName = classtwoBean.getRows().get(position).getClassificationTwoName();
                classificationTwoUuid = classtwoBean.getRows().get(position).getClassificationTwoUuid();
                String score = classtwoBean.getRows().get(position).getScore();
                String money = classtwoBean.getRows().get(position).getMoney();
                Intent intent = new Intent();
                intent.putExtra("classificationOneName", classificationOneName);
                intent.putExtra("classificationOneUuid", selectedOneUuid);
                intent.putExtra("classificationTwoName", classificationTwoName);
                intent.putExtra("classificationTwoUuid", classificationTwoUuid);
                intent.putExtra("score", score);
                intent.putExtra("money", money);
                // Result code 0 has the value of Activity.RESULT_CANCELED, so a caller has to read
                // the extras instead of testing for RESULT_OK.
                setResult(0, intent);
                finish();
            }
        });
    }
}
