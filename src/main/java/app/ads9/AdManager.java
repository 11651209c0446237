/*
 * Declares the full surface that one ad component offers to its host: view access, lifecycle
 * hooks, event tracking and many callback registrations. Callbacks are Kotlin Function0 and
 * Function1 values. Several results are passed as kotlin.Result, so a listener receives a failure
 * as a value rather than as a thrown exception. No call order is stated here, so implementations
 * decide it.
 */
package app.ads9;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import app.report.ReportEntry;
import app.ui.AdContainerView;
import app.ui.FloatingMenu;
import app.ui.LazyFragment;
import java.util.LinkedHashMap;
import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import app.profile.detail.AdConfigLoadHandler;

public interface AdManager {
    void bindData(AdConfigLoadHandler adConfigLoadHandler);

    LazyFragment getAdLoader();


    LazyFragment getInviteLoader();

    View getAdView();

    View getContentView();

    View getLoadingView();

    /**
     * A returned listener takes a kotlin.Result: success carries the Boolean and failure carries
     * the exception.
     */
    Function1<Result<Boolean>, Unit> getOnLoggedIn();

    Function1<Result<Boolean>, Unit> getOnComplete();

    Function1<Result<Integer>, Unit> getOnCount();

    boolean isReady();

    FloatingMenu getRepository();

    AdModelHolder getPresenter();
    AdContainerView getStatusModel();
    void setContentView(View view);
    void attachView(View view);
    void detachView(View view);
    void showView(View view);

    /**
     * Takes the same AdModelHolder type that getPresenter returns.
     */
    void attachPresenter(AdModelHolder adModelHolder);

    ReportEntry createView(int i);

    void onPageVisible(Context context);

    void bindExtra(Context context, CoroutineScope scope);
    void runOnReady(Function0<Unit> function0);

    void setAdStateListener(Function0<Unit> commentAdapter);

    /**
     * Event parameters go in a LinkedHashMap, which keeps insertion order when iterated.
     */
    void trackEvent(String key, LinkedHashMap<String, Object> params);

    void handleAction(BannerAction action);

    void observeUser(Function1<? super WealthData, Unit> callThis);

    void login();

    void observeVisibility(Function1<? super View, Unit> observeVisibility);

    void setOnDismiss(Function0<Unit> lambda);

    void handleTouch(ViewGroup container, PointF point, Function0<Unit> adViewEvent, Function1<? super Boolean, Unit> UnitCallback);

    void requestPermission(WealthSource windowType, String key, Function1<? super Result<Boolean>, Unit> function);

    void release();

    void refresh();

    void setViewClickListener(Function1<? super View, Unit> clickListener);

    /**
     * These setters declare Function1 with ? super Result, so a listener written for a wider
     * argument type, such as Function1<Object, Unit>, is also accepted.
     */
    void setFeedListener(Function1<? super Result<Boolean>, Unit> adListener);

    void initSdk(Context context);

    void setCallback(Function1<? super Result<Boolean>, Unit> c);

    void setListener(Function1<? super Result<Boolean>, Unit> listener);

    void setAdType(int type);

    void observeUnreadCount(Function1<? super Result<Integer>, Unit> function1);
    /**
     * Unlike the setters, this getter's type has no wildcard, so the returned function is invoked
     * directly with a Result<Boolean>.
     */
    Function1<Result<Boolean>, Unit> getVisibilityListener();

    void setConfig(OpenPage openPage);

    void bindItem(CoroutineScope coroutineScope, Function1<? super WealthData, Unit> onButtonsRequested);

    void renderFeedAd(ViewGroup container, Function0<Unit> nativeAdvertiser);

    void observeCoins(Function1<? super Integer, Unit> function1);

    void onAttach(Context context);

    void onInitSuccess();
}
