package com.albevo.music.modules.video;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/** What the video tests share: the host up to its home tab, and the pages of its video pagers. */
final class VideoScreens {
    private VideoScreens() {
    }

    /** The first start up to the host, with the home tab's fragment added. */
    static HostActivity home() throws InterruptedException {
        HostActivity host = Robolectric.buildActivity(HostActivity.class, AppStart.agreeAndWaitForHost()).setup().get();
        AppStart.waitFor("the home tab", () -> homeFragment(host) != null && homeFragment(host).getView() != null);
        return host;
    }

    static Fragment homeFragment(HostActivity host) {
        return host.getSupportFragmentManager().findFragmentByTag("/home");
    }

    /** The guest account the app signed in with (the newest account with a session on this device). */
    static BackendServer.Account guest(BackendServer backend) {
        synchronized (backend.accounts) {
            BackendServer.Account guest = null;
            for (BackendServer.Account account : backend.accounts.values()) {
                if (!account.deviceId.isEmpty()) {
                    guest = account;
                }
            }
            return guest;
        }
    }

    /** The video pagers under the view, outermost first. */
    static List<ViewPager2> pagers(View view) {
        List<ViewPager2> found = new ArrayList<>();
        collect(view, found);
        return found;
    }

    private static void collect(View view, List<ViewPager2> found) {
        if (view instanceof ViewPager2) {
            found.add((ViewPager2) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /** The page the pager shows now, or null while it is not laid out. */
    static View currentPage(ViewPager2 pager) {
        RecyclerView list = (RecyclerView) pager.getChildAt(0);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(pager.getCurrentItem());
        return holder == null ? null : holder.itemView;
    }

    /** Whether the page in view shows the text. */
    static boolean pageShows(ViewPager2 pager, String text) {
        View page = currentPage(pager);
        return page != null && AppStart.findText(page, text) != null;
    }

    /** The first view of the class under the view, or null. */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view under the view whose click listener is of the class, or null. */
    static View clickedBy(View view, Class<?> listener) {
        if (listener.isInstance(org.robolectric.Shadows.shadowOf(view).getOnClickListener())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickedBy(((ViewGroup) view).getChildAt(i), listener);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A guest's tap asks for the login screen (LoginActivity, for a result); the login itself is another part's job, so
     * the test answers as that screen does when a login went through (its result code 101).
     */
    static void loginScreenAnswers(android.app.Activity host) throws InterruptedException {
        android.content.Intent[] request = new android.content.Intent[1];
        String login = com.albevo.music.modules.login.LoginActivity.class.getName();
        AppStart.waitFor("the login screen", () -> (request[0] = org.robolectric.Shadows.shadowOf(host).getNextStartedActivity()) != null
                && login.equals(request[0].getComponent().getClassName()));
        org.robolectric.Shadows.shadowOf(host).receiveResult(request[0], 101, null);
        AppStart.waitFor("the result", () -> true);
    }

    /** The added fragment with the tag anywhere under the fragment manager, or null. */
    static androidx.fragment.app.Fragment fragment(androidx.fragment.app.FragmentManager manager, String tag) {
        for (androidx.fragment.app.Fragment f : manager.getFragments()) {
            if (tag.equals(f.getTag()) && f.isAdded()) {
                return f;
            }
            if (f.isAdded()) {
                androidx.fragment.app.Fragment found = fragment(f.getChildFragmentManager(), tag);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lets the app's clock and the wall clock run on (its tap throttles read the time). */
    static void later(long millis) throws InterruptedException {
        Thread.sleep(millis);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /** Two taps in quick succession in the middle of the view, as a finger gives them. */
    static void doubleTap(View view) {
        long t = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t + 150, t + 150, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t + 150, t + 200, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The shown view of the given class whose text is the given one under the view, or null. */
    static View findTextOf(View view, String text) {
        return AppStart.findText(view, text);
    }

    static String dump(View v) {
        StringBuilder out = new StringBuilder();
        dump(v, "", out);
        return out.toString();
    }

    private static void dump(View v, String indent, StringBuilder out) {
        out.append(indent).append(v.getClass().getSimpleName()).append(" vis=").append(v.getVisibility())
                .append(v instanceof TextView ? " text=" + ((TextView) v).getText() : "").append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), indent + "  ", out);
            }
        }
    }
}
