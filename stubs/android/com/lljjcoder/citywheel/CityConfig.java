// Stand-in for lljjcoder citypicker, written for this project from its callers.
package com.lljjcoder.citywheel;

/**
 * The picker's look and starting choice. This stand-in's picker shows nothing, so the builder
 * keeps none of it.
 */
public class CityConfig {
    public enum WheelType {
        PRO_CITY_DIS
    }

    public static class Builder {
        public Builder cancelTextColor(String color) {
            return this;
        }

        public Builder confirTextColor(String color) {
            return this;
        }

        public Builder title(String title) {
            return this;
        }

        public Builder province(String province) {
            return this;
        }

        public Builder city(String city) {
            return this;
        }

        public Builder district(String district) {
            return this;
        }

        public Builder setCityWheelType(WheelType wheelType) {
            return this;
        }

        public CityConfig build() {
            return new CityConfig();
        }
    }
}
