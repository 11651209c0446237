/*
 * Status of the topic-list screen: Loading and Idle are singletons, while Append carries the range
 * of newly added rows.
 */
package app.topic.video;

import dialog.MviState;
import kotlin.jvm.internal.Intrinsics;

public abstract class AllTopicState implements MviState {
    public AllTopicState() {
    }
    
    public static final class Loading extends AllTopicState {
        public static final Loading INSTANCE = new Loading();
        
        public Loading() {
        }
    }
    
    public static final class Idle extends AllTopicState {
        public static final Idle INSTANCE = new Idle();
        
        public Idle() {
        }
    }
    
    /**
     * Append keeps Object equality, so two Append values with equal indexes are still distinct
     * states.
     */
    public static final class Append extends AllTopicState {
        public final AppendIndex appendIndex;
        
        public Append(AppendIndex appendIndex) {
            Intrinsics.checkNotNullParameter(appendIndex, "appendIndex");
            this.appendIndex = appendIndex;
        }
    }
}
