package com.alvebex.wanlianhui.model;

import java.util.List;

/**
 * Everything the goods page shows: the goods, its pictures, attributes, change groups (each with
 * its options), ratio sizes, the default spec and whether the user collected it (1).
 */
public class GoodsDetailModel {
    private GoodsBean goods;
    private List<GoodsImgBean> goods_img;
    private List<AttrBean> attr;
    private List<ChangeBean> change;
    private List<SizeBean> size;
    private SpecBean spec;
    private int collect_status;

    public GoodsBean getGoods() {
        return goods;
    }

    public List<GoodsImgBean> getGoods_img() {
        return goods_img;
    }

    public List<AttrBean> getAttr() {
        return attr;
    }

    public List<ChangeBean> getChange() {
        return change;
    }

    public List<SizeBean> getSize() {
        return size;
    }

    public SpecBean getSpec() {
        return spec;
    }

    public int getCollect_status() {
        return collect_status;
    }

    /**
     * A list row's goods fields plus the detail pictures.
     */
    public static class GoodsBean extends com.alvebex.wanlianhui.model.GoodsBean {
        /**
         * Detail picture addresses joined by ",".
         */
        private String goods_detail;

        public String getGoods_detail() {
            return goods_detail;
        }
    }

    public static class GoodsImgBean {
        private String image_url;

        public String getImage_url() {
            return image_url;
        }
    }

    public static class AttrBean {
        private String attr_name;
        private String attr_value;

        public String getAttr_name() {
            return attr_name;
        }

        public String getAttr_value() {
            return attr_value;
        }
    }

    /**
     * A change group (类别, 区域, 尺寸 or 比例) and its options.
     */
    public static class ChangeBean {
        private String name;
        private List<TypeBean> type;

        public String getName() {
            return name;
        }

        public List<TypeBean> getType() {
            return type;
        }

        public static class TypeBean {
            private int id;
            private String item;

            public int getId() {
                return id;
            }

            public String getItem() {
                return item;
            }
        }
    }

    /**
     * A ratio for a width range size_range "min-max"; min and max are parsed from it by the
     * choosing dialog. A width above more_max takes the last ratio.
     */
    public static class SizeBean {
        private int id;
        private String size_name;
        private String size_range;
        private String size_val;
        private double more_max;
        private double min;
        private double max;

        public int getId() {
            return id;
        }

        public String getSize_name() {
            return size_name;
        }

        public String getSize_range() {
            return size_range;
        }

        public String getSize_val() {
            return size_val;
        }

        public double getMoreMax() {
            return more_max;
        }

        public double getMin() {
            return min;
        }

        public void setMin(double min) {
            this.min = min;
        }

        public double getMax() {
            return max;
        }

        public void setMax(double max) {
            this.max = max;
        }
    }
}
