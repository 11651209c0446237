package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import app.crypto.k_2;

public final class ThreadRandom extends pl.a_2 {
    @Override
    public final int e(int i, int i2) {
        return ThreadLocalRandom.current().nextInt(i, i2);
    }

    @Override
    public final Random f() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        k_2.e(current, "current()");
        return current;
    }
}
