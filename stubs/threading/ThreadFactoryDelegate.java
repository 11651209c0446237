// Stand-in for the build-time thread instrumentation library (not served by the registry): the tagged
// thread factory under the name some callers use.
package threading;

public class ThreadFactoryDelegate extends TaggedThreadFactory {
    public ThreadFactoryDelegate(String tag) {
        super(tag);
    }
}
