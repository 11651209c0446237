/*
 * Parses a JSON channel-list response with Gson and hands each entry that has both a non-empty
 * channel and a non-empty campaign to RequestDispatcher2.dispatchPending. Malformed JSON prints a
 * stack trace and dispatches nothing.
 */
package app.dispatch;

import com.google.gson.Gson;

import app.ad.ChannelList;
import com.google.gson.JsonSyntaxException;
import app.util.EmptyUtils;

import java.util.List;

public final class ConfigResponseHandler implements MessageRouter.Handler2 {
    public final MessageRouter router;

    public ConfigResponseHandler(final MessageRouter router) {
        this.router = router;
    }

    @Override
    public final void handle(String json) {
        this.router.getClass();
        ChannelList channelList = null;
        try {
            // On a JsonSyntaxException, channelList stays null and the null check below skips all
            // dispatching.
            channelList = new Gson().fromJson(json, ChannelList.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        if (channelList != null) {
            if (channelList.getData() != null) {
                List list = channelList.getData();
                for (int i = 0; i < list.size(); i++) {
                    ChannelList.ChannelInfo info = (ChannelList.ChannelInfo) list.get(i);
                    // An entry missing its channel or its campaign is skipped on its own; the
                    // entries after it are still dispatched.
                    boolean hasInvalidChannel = EmptyUtils.isEmptyCharSequence(info.getChannel());
                    if (hasInvalidChannel) continue;
                    boolean hasInvalidCampaign = EmptyUtils.isEmptyCharSequence(info.getCampaign());
                    if (hasInvalidCampaign) continue;
                    RequestDispatcher2 dispatcher = RequestDispatcher2.getInstance();
                    dispatcher.dispatchPending(info);
                }
            }
        }
    }
}
