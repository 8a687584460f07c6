/*
 * Builds its view in code as a single full-size TextView, with no layout inflation. The TextView
 * shows a fixed label in red, centred, at size 50. It has no other state or behaviour.
 */
package com.selletec.shenmadriver.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class CFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TextView textView = new TextView(getActivity());
        textView.setGravity(Gravity.CENTER);
        // Fills the parent in both directions. Gravity CENTER then places the label in the middle
        // of the whole fragment area.
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        textView.setText("历史订单");
        textView.setTextColor(Color.RED);
        // The value is in scaled pixels, because the one-argument setTextSize is used, so it
        // follows the system font scale.
        textView.setTextSize(50);
        return textView;
    }
}
