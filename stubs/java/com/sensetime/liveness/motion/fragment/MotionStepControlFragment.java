// Stand-in for the SenseTime motion module's MotionStepControlFragment: a row of the motion steps,
// each named and coloured by its state (undone, current, completed).
package com.sensetime.liveness.motion.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.sensetime.liveness.motion.type.StepBean;

import java.util.ArrayList;
import java.util.List;

public class MotionStepControlFragment extends Fragment {

    private final List<StepBean> mStepBeans = new ArrayList<>();
    private LinearLayout mStepsLayout;

    public static MotionStepControlFragment newInstance() {
        return new MotionStepControlFragment();
    }

    public void addMotionStepBeans(List<StepBean> stepBeans) {
        mStepBeans.addAll(stepBeans);
        refresh();
    }

    public void resetMotionStep() {
        for (StepBean bean : mStepBeans) {
            bean.setStepState(StepBean.StepState.STEP_UNDO);
        }
        refresh();
    }

    public void updateMotionStep(int index, StepBean.StepState state) {
        if (index >= 0 && index < mStepBeans.size()) {
            mStepBeans.get(index).setStepState(state);
            refresh();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mStepsLayout = new LinearLayout(inflater.getContext());
        mStepsLayout.setOrientation(LinearLayout.HORIZONTAL);
        mStepsLayout.setGravity(Gravity.CENTER);
        refresh();
        return mStepsLayout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mStepsLayout = null;
    }

    private void refresh() {
        if (mStepsLayout == null) {
            return;
        }
        mStepsLayout.removeAllViews();
        for (StepBean bean : mStepBeans) {
            TextView step = new TextView(mStepsLayout.getContext());
            step.setText(bean.getName());
            step.setGravity(Gravity.CENTER);
            step.setPadding(24, 24, 24, 24);
            switch (bean.getStepState()) {
                case STEP_CURRENT:
                    step.setTextColor(Color.rgb(0xFF, 0xC1, 0x07));
                    break;
                case STEP_COMPLETED:
                    step.setTextColor(Color.rgb(0x4C, 0xAF, 0x50));
                    break;
                default:
                    step.setTextColor(Color.GRAY);
                    break;
            }
            mStepsLayout.addView(step, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
