/*
 * Hosts two fragments in one container and switches between them with two radio buttons. The first
 * button shows MyServerDreamFragment and hides MyServerFragment; the second does the reverse. Both
 * fragments are added once under the tags "dream" and "colleague". Every later switch only changes
 * visibility, so neither fragment is removed while hidden. A back button closes the screen, and a
 * history link opens HistoryActivity.
 */
package com.minetia.systemunified.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gyf.immersionbar.ImmersionBar;
import com.minetia.systemunified.R;
import com.minetia.systemunified.ui.my.MyServerDreamFragment;
import com.minetia.systemunified.ui.my.MyServerFragment;

import java.util.ArrayList;

public class CurrentServicesActivity extends AppCompatActivity {
    /**
     * The manager and both fragment fields are read by the click listeners. After recreation the
     * fragment fields point to the restored fragments, not to the new ones built in onCreate.
     */
    private FragmentManager manager;
    private MyServerFragment myServerFragment;
    private MyServerDreamFragment myServerDreamFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_current_services);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        //控件
        RadioButton myservice = findViewById(R.id.bt_myservice);
        RadioButton myorderservice = findViewById(R.id.bt_myorderservice);
        TextView current_history = findViewById(R.id.tv_current_history);
        ImageButton back = findViewById(R.id.back_current_myorder);

        //fragment
        ArrayList<Fragment> fragmentLists = new ArrayList<>();
        // Fresh instances are built on every create. When state is restored, they are replaced
        // below by the manager's fragments and are never added.
        myServerDreamFragment = new MyServerDreamFragment();
        myServerFragment = new MyServerFragment();
        fragmentLists.add(myServerFragment);
        fragmentLists.add(myServerDreamFragment);
        //fragment管理器
        manager = getSupportFragmentManager();
        // A recreated screen gets both fragments back from the manager, shown or hidden as they were.
        if (savedInstanceState != null) {
            // These tags must match the ones used in the add calls below, or the lookups return
            // null.
            myServerDreamFragment = (MyServerDreamFragment) manager.findFragmentByTag("dream");
            myServerFragment = (MyServerFragment) manager.findFragmentByTag("colleague");
        } else {
        // Adding both fragments to fly_layout in one transaction stacks them in the same
        // container. Hiding one leaves only the other on screen.
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(R.id.fly_layout,myServerDreamFragment,"dream");
        transaction.add(R.id.fly_layout,myServerFragment,"colleague");
        // The dream fragment starts visible and the server fragment starts hidden.
        transaction.show(myServerDreamFragment).hide(myServerFragment);
        transaction.commit();
        }

        myservice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click commits a new transaction. Showing an already visible fragment or
                // hiding an already hidden one leaves it unchanged, so tapping the active button
                // again has no effect.
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.show(myServerDreamFragment) .hide(myServerFragment);
                transaction.commit();
            }
        });
        myorderservice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.show(myServerFragment).hide(myServerDreamFragment);
                transaction.commit();
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //跳转到历史记录页面
        current_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CurrentServicesActivity.this, HistoryActivity.class);
                startActivity(intent);
            }
        });

    }

}
