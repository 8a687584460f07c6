/*
 * A fragment whose whole view is a single TextView built in code, with no layout file. The text is
 * centred, red and large, and shows a fixed label. The text is not changed after creation.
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

public class BFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TextView textView = new TextView(getActivity());
        textView.setGravity(Gravity.CENTER);
        // MATCH_PARENT in both directions makes the TextView fill the container, so the centred
        // text sits in the middle of the fragment's area.
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        textView.setText("积分规则");
        textView.setTextColor(Color.RED);
        // The one-argument setTextSize uses scaled pixels, so 50 also grows or shrinks with the
        // user's font-size setting.
        textView.setTextSize(50);
        return textView;
    }
}
