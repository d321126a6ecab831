/*
 * Base for fragments. onCreateView inflates getContentId, binds the views to this fragment, and
 * runs the three optional hooks before it returns the view. The hooks therefore run before the
 * view is attached and before onViewCreated. Subclasses that need the attached view, such as
 * CompositionFragment, do that work in onViewCreated.
 */
package com.gartazo.answer.ui.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Inflates getContentId, binds the views, then runs initData, initWidget and processLogic in that
 * order before the view is returned.
 */
public abstract class BaseFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false leaves the view unattached, because the fragment manager adds the returned
        // view to the container itself.
        View view = inflater.inflate(getContentId(), container, false);
        ButterKnife.bind(this, view);
        initData(savedInstanceState);
        // Unlike BaseActivity's initWidget, this hook also receives the saved state.
        initWidget(savedInstanceState);
        processLogic();
        return view;
    }

    protected abstract int getContentId();

    protected void initData(Bundle savedInstanceState) {
    }

    protected void initWidget(Bundle savedInstanceState) {
    }

    protected void processLogic() {
    }
}
