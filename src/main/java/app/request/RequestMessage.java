/*
 * Carries one request as final fields copied from a mutable Builder: a caller fills the builder's
 * public fields, calls build, and gets a message whose fields can no longer be reassigned. The
 * typed fields hold the client info and the info records. Each untyped Object slot leaves it to
 * the handler of the request type to know whether that slot is used and what class sits in it.
 */
package app.request;

import app.info.CodedInfo;
import app.info.DetailInfo;
import app.info.ModalInfo;

/**
 * One request of the embedded SDK as app.dispatch.RequestDispatcher routes it: the request type
 * picks the handler (RequestRouter, ApiRequestHandler ...), the other fields carry what that
 * handler sends. Built with {@link Builder}.
 */
public final class RequestMessage {
    public final int type;
    public final int mode;
    public final Object body;
    public final Object params;
    public final Object data;
    public final Object meta;
    public final Object listener;
    public final Object offerData;
    public final Object clickData;
    public final Object statusData;
    public final Object payload;
    public final java.util.HashMap<String, Object> extra;
    public final ClientInfo session;
    public final DetailInfo detailInfo;
    public final DetailInfo.Key keyInfo;
    public final ModalInfo modalInfo;
    public final CodedInfo codedInfo;

    /**
     * Assigns each builder field to its matching final field once; references such as extra are
     * shared, not copied, so a map changed through the builder later shows in the message too.
     */
    public RequestMessage(Builder builder) {
        this.type = builder.type;
        this.mode = builder.mode;
        this.body = builder.body;
        this.params = builder.params;
        this.data = builder.data;
        this.meta = builder.meta;
        this.listener = builder.listener;
        this.offerData = builder.offerData;
        this.clickData = builder.clickData;
        this.statusData = builder.statusData;
        this.payload = builder.payload;
        this.extra = builder.extra;
        this.session = builder.session;
        this.detailInfo = builder.detailInfo;
        this.keyInfo = builder.keyInfo;
        this.modalInfo = builder.modalInfo;
        this.codedInfo = builder.codedInfo;
    }

    public static final class Builder {
        public int type;
        public int mode;
        public Object body;
        public Object params;
        public Object data;
        public Object meta;
        public Object listener;
        public Object offerData;
        public Object clickData;
        public Object statusData;
        public Object payload;
        public java.util.HashMap<String, Object> extra;
        public ClientInfo session;
        public DetailInfo detailInfo;
        public DetailInfo.Key keyInfo;
        public ModalInfo modalInfo;
        public CodedInfo codedInfo;

        /**
         * Each call makes a new message from the builder's current values, so one builder can
         * produce several; any field never set stays 0 or null.
         */
        public RequestMessage build() {
            return new RequestMessage(this);
        }
    }
}
