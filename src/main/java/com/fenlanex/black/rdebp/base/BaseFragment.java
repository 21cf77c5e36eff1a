/*
 * Base for the app's fragments. onAttach stores the context and the host activity. onCreateView
 * inflates the subclass's layout. onViewCreated then binds the views with ButterKnife before it
 * calls initViews, so bound fields are already set when initViews runs. showToast uses the context
 * stored at attach.
 */
package com.fenlanex.black.rdebp.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

/**
 * Inflates the layout, binds the views, then runs initViews. context/mContext and activity/mActivity
 * are one thing each.
 */
public abstract class BaseFragment extends Fragment {
    protected Context context;
    protected Context mContext;
    protected FragmentActivity activity;
    protected FragmentActivity mActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Both names in each pair get the same object, and they are set before any view is
        // created.
        this.context = mContext = context;
        activity = mActivity = requireActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initViews();
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
