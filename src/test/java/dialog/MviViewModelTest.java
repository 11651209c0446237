/*
 * Runs one counter model through an activity host and a fragment host under Robolectric and
 * compares what each host records. The test calls dispatchIntent; handleIntent folds the amount
 * into a Count through reduceState and, for a zero amount, emits a Said through sendEffect; each
 * host appends what it is handed to its own lists. Tasks queued on the main looper are run before
 * each assertion so that pending deliveries have arrived. The activity test also stops the screen
 * and starts it again, to show that an effect sent in between arrives only after the restart.
 */
package dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.sydavo.ui.app.mvi.MVIActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * MviViewModel turns intents into states and one-off effects; the MVI hosts (MVIActivity,
 * MviFragment) render each distinct state and handle each effect once, and hold effects back
 * while they are below STARTED.
 */
@RunWith(RobolectricTestRunner.class)
public class MviViewModelTest {

    /**
     * Two Counts are equal when their values match. That is what makes Count(2) after Count(2) the
     * same state, so the host does not record it a second time.
     */
    static final class Count implements MviState {
        final int value;
        Count(int value) { this.value = value; }
        @Override public boolean equals(Object o) { return o instanceof Count && ((Count) o).value == value; }
        @Override public int hashCode() { return value; }
        @Override public String toString() { return "Count(" + value + ")"; }
    }

    /**
     * The intent carries only its amount. It is never compared, so it needs no equals.
     */
    static final class Add implements MVIIntent {
        final int by;
        Add(int by) { this.by = by; }
    }

    /**
     * Said is compared by its text so that list assertions can match it. Equal effects are still
     * each delivered, as the two identical entries asserted in the activity test show.
     */
    static final class Said implements MviEffect {
        final String text;
        Said(String text) { this.text = text; }
        @Override public boolean equals(Object o) { return o instanceof Said && ((Said) o).text.equals(text); }
        @Override public int hashCode() { return text.hashCode(); }
        @Override public String toString() { return "Said(" + text + ")"; }
    }

    /** Adds to the count; adding nothing leaves an equal state and says so as an effect. */
    public static final class CounterViewModel extends MviViewModel<Add, Count, Said> {
        @Override public Count createInitialState() { return new Count(0); }

        /**
         * The state is reduced first and the effect is sent after it. Example: from Count(2),
         * Add(0) yields Count(2), which equals the current state, and it also sends Said("nothing
         * added").
         */
        @Override public void handleIntent(Add intent) {
            reduceState(state -> new Count(state.value + intent.by));
            if (intent.by == 0) sendEffect(() -> new Said("nothing added"));
        }
    }

    public static class CounterActivity extends MVIActivity {
        final List<MviState> states = new ArrayList<>();
        final List<MviEffect> effects = new ArrayList<>();

        /**
         * ViewModelProvider hands back the same instance for the same owner and class. So the
         * test's calls and getModels all reach one model.
         */
        CounterViewModel model() { return new ViewModelProvider(this).get(CounterViewModel.class); }

        /**
         * The single model given here is the one whose states and effects reach onState and
         * onEffect.
         */
        @Override public List<MviViewModel<? extends MVIIntent, ? extends MviState, ? extends MviEffect>> getModels() {
            return Collections.singletonList(model());
        }

        @Override public void onState(MviState state) { states.add(state); }

        @Override public void onEffect(MviEffect effect) { effects.add(effect); }
    }

    public static class CounterFragment extends MviFragment {
        final List<MviState> states = new ArrayList<>();
        final List<MviEffect> effects = new ArrayList<>();

        CounterViewModel model() { return new ViewModelProvider(this).get(CounterViewModel.class); }

        /**
         * Same as the activity host, but the fragment host's callbacks are render and
         * handleEffect.
         */
        @Override public List<MviViewModel<?, ?, ?>> getModels() { return Collections.singletonList(model()); }

        @Override public void render(MviState state) { states.add(state); }

        @Override public void handleEffect(MviEffect effect) { effects.add(effect); }
    }

    /**
     * Runs every task queued on the main looper, so that posted deliveries reach the host before
     * the next line.
     */
    private static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    @Test
    public void activityRendersDistinctStatesAndGetsEachEffectOnceWhenStarted() {
        // setup() takes the activity through create, start and resume. After idling, only the
        // initial Count(0) has been recorded.
        ActivityController<CounterActivity> controller = Robolectric.buildActivity(CounterActivity.class).setup();
        CounterActivity activity = controller.get();
        idle();
        assertEquals(Collections.singletonList(new Count(0)), activity.states);

        // Add(2) records Count(2). The following Add(0) reduces to an equal Count(2), so only its
        // effect is recorded.
        activity.model().dispatchIntent(new Add(2));
        idle();
        activity.model().dispatchIntent(new Add(0));
        idle();
        assertEquals(Arrays.asList(new Count(0), new Count(2)), activity.states);
        assertEquals(Collections.singletonList(new Said("nothing added")), activity.effects);

        // below STARTED the effect waits, and comes once the screen is started again
        controller.pause().stop();
        // While the activity is stopped, Add(0) keeps the state at 2, and its effect is held, so
        // the effect count stays 1.
        activity.model().dispatchIntent(new Add(0));
        idle();
        assertEquals(1, activity.effects.size());
        // Starting the activity again delivers the held effect exactly once, which brings the list
        // to two equal effects.
        controller.start().resume();
        idle();
        assertEquals(Arrays.asList(new Said("nothing added"), new Said("nothing added")), activity.effects);
        assertEquals(new Count(2), activity.model().currentState());
    }

    @Test
    public void fragmentRendersStatesAndEffectsOfItsModel() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CounterFragment fragment = new CounterFragment();
        // commitNow adds the fragment synchronously under a tag. It needs no container view.
        host.getSupportFragmentManager().beginTransaction().add(fragment, "counter").commitNow();
        idle();

        // Both intents are dispatched before a single idle. The states still come out as 0 then 5,
        // because Add(0) reduces to an equal Count(5).
        fragment.model().dispatchIntent(new Add(5));
        fragment.model().dispatchIntent(new Add(0));
        idle();
        assertEquals(Arrays.asList(new Count(0), new Count(5)), fragment.states);
        assertEquals(Collections.singletonList(new Said("nothing added")), fragment.effects);
        // The model's LiveData holds the latest state whether or not it was rendered.
        assertEquals(Objects.requireNonNull(fragment.model().getState().getValue()), new Count(5));
    }
}
