/*
 * Hook that HiltDialogBase expects its generated component to implement, and calls once on first
 * attach.
 */
package app.calronia;

/**
 * Dialog注入
 */
public interface FragmentInjector {
    void injectFragment(DailyTaskRewardDialog dialog);
}
