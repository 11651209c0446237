/*
 * Injection hook exposed by the generated component; BaseHiltFragment calls it once per fragment
 * from onAttach.
 */
package app.topic.rank;

public interface FragmentInjector {
    void inject(TopicRankFragment topicRankFragment);
}
