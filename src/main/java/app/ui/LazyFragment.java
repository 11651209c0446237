/*
 * Turns fragment lifecycle callbacks into one visibility signal, so subclasses run one-time setup
 * and visible or invisible hooks only while the page can be seen. onActivityCreated,
 * onHiddenChanged, onResume, onPause and setUserVisibleHint all feed dispatchVisibility. That
 * method tracks visibleToUser, runs onLazyInit once per view and then pushes the same state down
 * to child LazyFragments. onDestroyView resets viewCreated and needsInit, so a rebuilt view gets
 * onLazyInit again. A loading dialog is also created on demand and reused.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.List;

import app.context.MainThreadUtils;
import app.crypto.AppUtils;
import albevo.tick.kypolaris.R;

/**
 * 懒加载功能的Fragment
 */
public abstract class LazyFragment extends BaseFragment {

    /**
     * 是否需要初始化
     */
    public boolean needsInit = true;

    /**
     * Set in onActivityCreated and cleared in onDestroyView. setUserVisibleHint ignores hint
     * changes while it is false.
     */
    public boolean viewCreated = false;

    /**
     * 第一次不可见不执行，第一次可见执行 correspond {@link #onResume()} 、{@link #onPause()}
     */
    public boolean visibleToUser = false;

    /**
     * Created on the first showLoadingDialog call and reused by every later call.
     */
    public LoadingDialog2 loadingDialog;

    /**
     * Returns the class name of the parent fragment if there is one, otherwise that of the hosting
     * activity. When neither is attached it returns a fixed decrypted string.
     */
    public final String getOwnerName() {
        Object owner = getParentFragment();
        if (owner == null) {
            owner = getActivity();
            if (owner == null) {
                return AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            }
        }
        return owner.getClass().getName();
    }


    public final LoadingDialog2 showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog2(getContext(), getString(R.string.page_loading), R.drawable.sz_ao3l_ubfd);
        }
        View contentView = loadingDialog.loadingIcon;
        if (contentView != null) {
            // Posts the dialog's timeoutTask on its icon view to run 5000 ms later. Each show call
            // posts it again, and the post is skipped when the icon view is null.
            contentView.postDelayed(loadingDialog.timeoutTask, 5000L);
        }
        // Back presses and outside touches are both turned off before the dialog is shown.
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        return loadingDialog;
    }

    public final void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            // The dismissal work is handed to MainThreadUtils.runOnMainThread as a TaskRunnable
            // with code 4. Nothing is posted if the dialog was never created or is not showing.
            MainThreadUtils.runOnMainThread(new TaskRunnable(this, 4));
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewCreated = true;
        //默认用户可见且没有隐藏，执行懒加载
        if (!isHidden() && getUserVisibleHint()) {
            // This is the first chance to dispatch, because setUserVisibleHint ignores calls until
            // viewCreated is true.
            dispatchVisibility(true);
        }
    }

    /**
     * 保证fragment中view第一次执行一次
     */
    public abstract void onLazyInit();

    /**
     * 设置用户可见
     */
    public abstract void onVisible();

    /**
     * 设置用户不可见
     */
    public abstract void onInvisible();


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return createContentView();
    }


    public abstract View createContentView();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        // Resetting needsInit means the next time the fragment becomes visible with a new view,
        // onLazyInit runs again.
        needsInit = true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reads isHidden() after the super call rather than the parameter. dispatchVisibility
        // drops the call if the state has not changed.
        dispatchVisibility(!isHidden());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only restores visibility after the first lazy init has run; before that,
        // onActivityCreated or setUserVisibleHint does the first dispatch. The visibleToUser test
        // keeps onVisible from firing twice.
        if (!needsInit && !isHidden() && !visibleToUser && getUserVisibleHint()) {
            dispatchVisibility(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a fragment that is marked visible and still holds the visible hint reports itself
        // invisible on pause.
        if (visibleToUser && getUserVisibleHint()) {
            dispatchVisibility(false);
        }
    }

    /**
     * @param visible 是否可见
     */
    @Override
    public final void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // Before the view exists, super only stores the hint. onActivityCreated reads it later
        // through getUserVisibleHint.
        if (!viewCreated) {
            return;
        }
        if (visible && !visibleToUser) {
            dispatchVisibility(true);
        } else if (!visible && visibleToUser) {
            dispatchVisibility(false);
        }
    }


    /**
     *  分发可见性
     *
     * @param visibility true为可见
     */
    private void dispatchVisibility(boolean visibility) {
        //父 fragment 不可见，没必要向子 fragment 分发，反正onResume时会重新同步
        if (visibility && getParentFragment() instanceof LazyFragment && !((LazyFragment) getParentFragment()).visibleToUser) {
            // Returning here leaves visibleToUser false. A later call from the parent through
            // dispatchChildVisibility can therefore still switch this child on.
            return;
        }

        //重复设置
        if (visibleToUser == visibility) {
            // For example, setUserVisibleHint(true) after onActivityCreated already dispatched
            // true stops here, so onVisible is not called twice.
            return;
        }
        visibleToUser = visibility;
        if (visibleToUser) {

            // visibleToUser is already true at this point. With no view, the hooks are skipped,
            // and later requests for true are treated as repeats until the flag is cleared.
            if (getView() == null) {
                return;
            }

            // onLazyInit runs before onVisible, and at most once until onDestroyView resets
            // needsInit.
            if (needsInit) {
                needsInit = false;
                onLazyInit();
            }
            onVisible();

            // Children are told after this fragment's own onVisible. Going invisible reverses the
            // order: children first, then onInvisible.
            dispatchChildVisibility(true);

        } else {
            //不可见时不需要处理lazy view的初始化
            if (!needsInit) {
                // If lazy init never ran, onVisible was never called either, so neither the
                // children nor onInvisible are notified.
                dispatchChildVisibility(false);
                onInvisible();
            }
        }
    }

    private void dispatchChildVisibility(boolean visibility) {

        // Only children that are LazyFragments, not hidden and holding the visible hint are
        // updated. Each child applies the same parent check and repeat check itself.
        List<Fragment> childFragments = getChildFragmentManager().getFragments();
        for (Fragment child : childFragments) {
            if (child instanceof LazyFragment && !child.isHidden() && child.getUserVisibleHint()) {
                ((LazyFragment) child).dispatchVisibility(visibility);
            }
        }
    }
}
