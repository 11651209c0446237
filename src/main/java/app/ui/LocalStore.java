package app.ui;

import android.app.Application;
import android.content.ContentValues;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.google.android.exoplayer2.ui.R;


import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

import json.JsonBuilder;
import app.ad.CountStats;
import app.ad.PopupAd;
import app.crypto.AppUtils;
import app.dispatch.BaseResponse;
import app.dispatch.EmptyBaseV;
import app.dispatch.PayloadHandler;
import app.dispatch.ResultNotifier;
import app.result.EmptyResult;
import com.google.gson.JsonSyntaxException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.Util;
import app.callback.RequestCallback2;
import app.model.ResponseData;

/**
 * Serves two roles, and the constructor used decides which one: store holds a different type for
 * each. As a RequestCallback2 built with a BaseResponse, kind picks the notifier type store is
 * cast to and the code it reports on (2 gives 20, 3 gives 16, any other kind gives 7). Built with
 * Resources, it formats ExoPlayer track labels: getTrackLabel joins a capitalized language name
 * with role names from getRoleLabel through joinNonEmpty. Calling a method that doesn't fit the
 * stored type throws ClassCastException.
 */
public final class LocalStore implements RequestCallback2 {
    public Object store;
    public final int kind;
    public static LocalStore instance;

    @Override // app.callback.RequestCallback2
    public void onResponse(ResponseData responseData) {
        // Kind 2 parses a CountStats body and kind 3 a PopupAd body. Any other kind only reports
        // an EmptyResult, without reading the body.
        int i = this.kind;
        if (i == 2) {
            // A non-zero code is a server-side failure, and its message is passed on unchanged.
            if (responseData.code != 0) {
                ((ResultNotifier) this.store).notifyError(20, responseData.message);
            } else {
                try {
                    CountStats countStats = (CountStats) BaseResponse.parseJson(CountStats.class, responseData.body);
                    // A null parse result is reported as an error, the same as a JSON syntax
                    // failure.
                    if (countStats == null) {
                        ((ResultNotifier) this.store).notifyError(20, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                        return;
                    }
                    ((ResultNotifier) this.store).notifyResult(20, countStats);
                } catch (JsonSyntaxException unused2) {
                    ((ResultNotifier) this.store).notifyError(20, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                }
            }
        } else if (i == 3) {
            if (responseData.code != 0) {
                ((PayloadHandler) this.store).notifyError(16, responseData.message);
            } else {
                try {
                    PopupAd popupAd = (PopupAd) BaseResponse.parseJson(PopupAd.class, responseData.body);
                    if (popupAd == null) {
                        ((PayloadHandler) this.store).notifyError(16, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                        return;
                    }
                    // Index 1 is set on the popup ad before it is passed on.
                    popupAd.setIndex(1);
                    ((PayloadHandler) this.store).notifyResult(16, popupAd);
                } catch (JsonSyntaxException unused) {
                    ((PayloadHandler) this.store).notifyError(16, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                }
            }
        } else if (responseData.code != 0) {
            ((EmptyBaseV) this.store).notifyError(7, responseData.message);
        } else {
            ((EmptyBaseV) this.store).notifyResult(7, new EmptyResult());
        }
    }

    @Override // app.callback.RequestCallback2
    public void onError(String str) {
        // Uses the same kind-to-code mapping as onResponse, so transport failures reach the same
        // notifier.
        int i = this.kind;
        if (i == 2) {
            ((ResultNotifier) this.store).notifyError(20, str);
        } else if (i == 3) {
            ((PayloadHandler) this.store).notifyError(16, str);
        } else {
            ((EmptyBaseV) this.store).notifyError(7, str);
        }
    }

    public String getBitrateLabel(Format videoFormat) {
        // -1 is Format.NO_VALUE and gives an empty label. Otherwise bits per second are divided by
        // 1,000,000, so 2,500,000 becomes 2.5 in the exo_track_bitrate string.
        return videoFormat.bitrate == -1 ? "" : ((Resources) this.store).getString(R.string.exo_track_bitrate, Float.valueOf(((float) videoFormat.bitrate) / 1000000.0f));
    }

    public String getTrackLabel(Format videoFormat) {
        String language = videoFormat.language;
        String str;
        if (!TextUtils.isEmpty(language) && !"".equals(language)) {
            // Locale.forLanguageTag parses BCP 47 tags such as en-US on API 21 and up. Older
            // versions fall back to the Locale constructor.
            Locale locale = Util.SDK_INT >= 21 ? Locale.forLanguageTag(language) : new Locale(language);
            Locale displayLocale = Util.getDefaultDisplayLocale();
            str = locale.getDisplayName(displayLocale);
            if (!TextUtils.isEmpty(str)) {
                try {
                    // upper-case the first code point of the language name
                    int offset = str.offsetByCodePoints(0, 1);
                    str = str.substring(0, offset).toUpperCase(displayLocale) + str.substring(offset);
                } catch (IndexOutOfBoundsException e) {
                }
            } else {
                str = "";
            }
        } else {
            str = "";
        }
        String roleLabel = getRoleLabel(videoFormat);
        String joinNonEmpty = joinNonEmpty(str, roleLabel);
        // If both the language and the role parts are empty, the result falls back to the format's
        // own label, then to an empty string.
        return TextUtils.isEmpty(joinNonEmpty) ? !TextUtils.isEmpty(videoFormat.label) ? videoFormat.label : "" : joinNonEmpty;
    }

    public String getRoleLabel(Format videoFormat) {
        String str;
        // Bit 2 adds alternate, 4 supplementary and 8 commentary. Closed captions is added for
        // either bit in 1088 (64 + 1024). Example: roleFlags 10 (2 + 8) gives alternate joined
        // with commentary.
        if ((videoFormat.roleFlags & 2) != 0) {
            str = ((Resources) this.store).getString(R.string.exo_track_role_alternate);
        } else {
            str = "";
        }
        if ((videoFormat.roleFlags & 4) != 0) {
            str = joinNonEmpty(str, ((Resources) this.store).getString(R.string.exo_track_role_supplementary));
        }
        if ((videoFormat.roleFlags & 8) != 0) {
            str = joinNonEmpty(str, ((Resources) this.store).getString(R.string.exo_track_role_commentary));
        }
        return (videoFormat.roleFlags & 1088) != 0 ? joinNonEmpty(str, ((Resources) this.store).getString(R.string.exo_track_role_closed_captions)) : str;
    }

    /**
     * Skips empty parts and folds the rest pairwise through the exo_item_list format, so parts a,
     * b and c nest as format(format(a, b), c). Elements must be non-null, because length() is
     * called on each.
     */
    public String joinNonEmpty(String... strArr) {
        String str = "";
        for (String str2 : strArr) {
            if (str2.length() > 0) {
                if (TextUtils.isEmpty(str)) {
                    str = str2;
                } else {
                    str = ((Resources) this.store).getString(R.string.exo_item_list, str, str2);
                }
            }
        }
        return str;
    }

    public LocalStore(BaseResponse baseResponse, int kind) {
        this.kind = kind;
        this.store = baseResponse;
    }

    public LocalStore(Resources resources) {
        // Kind 5 marks the label-formatting role, where store is cast to Resources.
        this.kind = 5;
        // getClass() dereferences the argument, so a null Resources fails here with
        // NullPointerException.
        resources.getClass();
        this.store = resources;
    }

    public LocalStore(int type) {
        this.kind = type;
        // Kind 6 gets a ConcurrentHashMap, and every other kind gets a new EventReporter.
        if (type != 6) {
            this.store = new EventReporter();
            return;
        }
        this.store = new ConcurrentHashMap<>();
    }
}
