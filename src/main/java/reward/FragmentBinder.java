/*
 * Contract for setting up a RewardFragment's view model and binding in one call.
 */
package reward;

public interface FragmentBinder {
    void initViewModelAndBinding(RewardFragment fragment);
}
