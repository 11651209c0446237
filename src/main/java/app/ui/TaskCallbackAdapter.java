package app.ui;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class TaskCallbackAdapter implements Marker, OnRefreshListener {
    public final EarnFragment repository;
    
    public TaskCallbackAdapter(EarnFragment repository) {
        this.repository = repository;
    }

    /** Pull-to-refresh on the earn screen: reload its data, then close the header. */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        repository.checkAndLoad();
        refreshLayout.finishRefresh();
    }

}
