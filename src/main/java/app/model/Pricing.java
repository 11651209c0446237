/*
 * Carries one item's price data and, in the same object, a set of integer counts. Both groups are
 * public fields, either set directly after the no-arg constructor or copied from a Builder in one
 * step.
 */
package app.model;

import java.math.BigDecimal;

/**
 * 价格实体类
 */
public final class Pricing {
    public String code;

    public String label;

    public int quantity;

    /**
     * BigDecimal keeps the amount exact, with no binary floating-point rounding. originalPrice
     * works the same way.
     */
    public BigDecimal price;

    public int minQuantity;

    public int maxQuantity;

    public String currency;

    /**
     * A whole-number percentage.
     */
    public int discountPercent;

    public BigDecimal originalPrice;

    /** The counts record app.ads8.MessageRouter keeps in the config store: five kept counts, the running total,
     *  its part from messages of code 5 (primary) and of other codes (secondary), and the highest peak seen. */
    public int firstKept;

    public int secondKept;

    public int thirdKept;

    public int fourthKept;

    public int fifthKept;

    public int total;

    public int primaryTotal;

    public int secondaryTotal;

    public int peak;

    /**
     * 默认构造函数
     */
    public Pricing() {
    }

    /**
     * 从Builder实例初始化Pricing对象
     *
     * @param builder Pricing构建器实例
     */
    public Pricing(Builder builder) {
        // Copies every Builder field. The BigDecimal values are shared by reference, which is
        // harmless because BigDecimal is immutable.
        this.quantity = builder.quantity;
        this.price = builder.price;
        this.minQuantity = builder.minQuantity;
        this.maxQuantity = builder.maxQuantity;
        this.currency = builder.currency;
        this.discountPercent = builder.discountPercent;
        this.originalPrice = builder.originalPrice;
        this.code = builder.code;
        this.label = builder.label;
        this.firstKept = builder.firstKept;
        this.secondKept = builder.secondKept;
        this.thirdKept = builder.thirdKept;
        this.fourthKept = builder.fourthKept;
        this.fifthKept = builder.fifthKept;
        this.total = builder.total;
        this.primaryTotal = builder.primaryTotal;
        this.secondaryTotal = builder.secondaryTotal;
        this.peak = builder.peak;

        if (builder.discountPercent > 0) {
            Math.round((builder.discountPercent / 100.0f) * 100f);
        }
    }

    /**
     * Pricing构建器
     */
    public static final class Builder {
        /**
         * The Builder has public fields and no setters. Any field that is never set reaches
         * Pricing as 0 or null.
         */
        public String code;

        public String label;

        public String currency;

        public int quantity;

        public int discountPercent;

        public int minQuantity;

        public int maxQuantity;

        public BigDecimal originalPrice;

        public BigDecimal price;

        public int firstKept;
        public int secondKept;
        public int thirdKept;
        public int fourthKept;
        public int fifthKept;
        public int total;
        public int primaryTotal;
        public int secondaryTotal;
        public int peak;
    }
}
