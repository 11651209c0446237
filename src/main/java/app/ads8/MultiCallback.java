package app.ads8;

import android.graphics.Point;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnFailureListener;

import app.ad.ConfigKey;
import app.dispatch.ErrorCause;
import app.player.events.AnalyticsListener;
import errors.ApiError;
import playerformat.VideoFormat;
import playersource.TrackGroup;
import playerutil.Provider2;
import trackselection.TrackSelection;

public final class MultiCallback implements Logger2.Listener, Provider2.Observer2, TrackSelection.Selector.SelectionListener, OnFailureListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiCallback(Object obj, Object obj2, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final com.google.common.collect.ImmutableList selectVideoTracks(int groupIndex, TrackGroup trackGroup, int[] formatSupport) {
        TrackSelection.SelectionParams selectionParams = (TrackSelection.SelectionParams) this.first;
        int[] adaptiveSupport = (int[]) this.second;
        com.google.common.collect.Ordering<Integer> preferredIndices = TrackSelection.preferredIndices;
        int groupSupport = adaptiveSupport[groupIndex];
        int maxWidth = selectionParams.maxWidth;
        int maxHeight = selectionParams.maxHeight;
        boolean preferLandscape = selectionParams.preferLandscape;
        int maxPixels;
        if (maxWidth != Integer.MAX_VALUE && maxHeight != Integer.MAX_VALUE) {
            maxPixels = Integer.MAX_VALUE;
            // Smallest pixel count among tracks that still fill the viewport
            for (int index = 0; index < trackGroup.length; index++) {
                VideoFormat format = trackGroup.formats[index];
                int width = format.width;
                if (width > 0) {
                    int height = format.height;
                    if (height > 0) {
                        int viewportWidth;
                        int viewportHeight;
                        if (preferLandscape && (width > height) != (maxWidth > maxHeight)) {
                            viewportWidth = maxHeight;
                            viewportHeight = maxWidth;
                        } else {
                            viewportWidth = maxWidth;
                            viewportHeight = maxHeight;
                        }
                        int scaledWidth = width * viewportHeight;
                        int scaledHeight = height * viewportWidth;
                        Point point;
                        if (scaledWidth >= scaledHeight) {
                            point = new Point(viewportWidth, (scaledHeight + width - 1) / width);
                        } else {
                            point = new Point((scaledWidth + height - 1) / height, viewportHeight);
                        }
                        int pixels = format.width * format.height;
                        if (format.width >= ((int) (point.x * 0.98f)) && format.height >= ((int) (point.y * 0.98f)) && pixels < maxPixels) {
                            maxPixels = pixels;
                        }
                    }
                }
            }
        } else {
            maxPixels = Integer.MAX_VALUE;
        }
        com.google.common.collect.ImmutableList.Builder<Object> builder = com.google.common.collect.ImmutableList.builder();
        for (int index = 0; index < trackGroup.length; index++) {
            VideoFormat format = trackGroup.formats[index];
            int width = format.width;
            int height;
            int pixels;
            if (width != -1 && (height = format.height) != -1) {
                pixels = width * height;
            } else {
                pixels = -1;
            }
            boolean withinViewport = maxPixels == Integer.MAX_VALUE || pixels != -1 && pixels <= maxPixels;
            int support = formatSupport[index];
            builder.add(new TrackSelection.TrackCandidate(groupIndex, trackGroup, index, selectionParams, support, groupSupport, withinViewport));
        }
        return builder.build();
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 1:
                ((AnalyticsListener) obj).onSeekBackIncrementChanged();
                return;
            default:
                ((AnalyticsListener) obj).onMaxSeekToPreviousPositionChanged();
                return;
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        io.adjoe.protection.l_2 integrityChecker = (io.adjoe.protection.l_2) this.first;
        ErrorCause errorCause = (ErrorCause) this.second;
        integrityChecker.getClass();
        if (exc instanceof ApiException) {
            ApiException apiException = (ApiException) exc;
            String message = "integrity token api error, " + "Status code: " + apiException.getStatusCode() + " Message: " + apiException.getMessage();
            io.adjoe.protection.h_2 reporter = integrityChecker.d;
            ApiError apiError = new ApiError(message, apiException);
            reporter.getClass();
            io.adjoe.protection.h_2.c("integrity token error", errorCause, apiError);
            return;
        }
        integrityChecker.d.getClass();
        io.adjoe.protection.h_2.c("integrity token error", errorCause, exc);
    }

    public final void onResult(boolean z) {
        StateMachine stateMachine = (StateMachine) this.first;
        ConfigKey configKey = (ConfigKey) this.second;
        if (z) {
            stateMachine.executor.execute(new DispatchTask(stateMachine, configKey, 0));
        } else {
            stateMachine.getClass();
        }
    }
}
