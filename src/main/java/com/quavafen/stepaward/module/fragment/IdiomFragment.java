package com.quavafen.stepaward.module.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.fragment.BaseFragment;

/** The idiom game tab: shows its title, as the tab list names it. */
public class IdiomFragment extends BaseFragment {

    private TextView title;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_page_title, container, false);
        title = view.findViewById(R.id.page_title);
        tryInit();
        return view;
    }

    @Override
    public void firstInit() {
        Bundle args = getArguments();
        title.setText(args == null ? null : args.getString(""));
    }
}
