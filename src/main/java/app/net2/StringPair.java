/*
 * Holds two mutable strings with plain getters. Both constructors store only first and second.
 */
package app.net2;

public final class StringPair {

    public String first;
    public String second;

    public StringPair(String first, String second, int flags) {
        this.first = first;
        this.second = second;
    }

    public final String getSecond() {
        return this.second;
    }

    public final String getFirst() {
        return this.first;
    }

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

}
