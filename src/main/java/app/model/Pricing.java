package app.model;

import java.math.BigDecimal;

/**
 * 价格实体类
 */
public final class Pricing {
    public String code;

    public String label;

    public int quantity;

    public BigDecimal price;

    public int minQuantity;

    public int maxQuantity;

    public String currency;

    public int discountPercent;

    public BigDecimal originalPrice;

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
        this.quantity = builder.quantity;
        this.price = builder.price;
        this.minQuantity = builder.minQuantity;
        this.maxQuantity = builder.maxQuantity;
        this.currency = builder.currency;
        this.discountPercent = builder.discountPercent;
        this.originalPrice = builder.originalPrice;
        this.code = builder.code;
        this.label = builder.label;

        if (builder.discountPercent > 0) {
            Math.round((builder.discountPercent / 100.0f) * 100f);
        }
    }

    /**
     * Pricing构建器
     */
    public static final class Builder {
        public String code;

        public String label;

        public String currency;

        public int quantity;

        public int discountPercent;

        public int minQuantity;

        public int maxQuantity;

        public BigDecimal originalPrice;

        public BigDecimal price;
    }
}
