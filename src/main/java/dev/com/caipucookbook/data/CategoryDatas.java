/*
 * Supplies fixed lists of Chinese label strings for food, cooking, health and calendar groups,
 * along with lists of numeric ids and pinyin keys. Every list comes from a static getter with no
 * arguments, and there is no instance state. Most getters build and return a fresh ArrayList on
 * every call, so the caller owns the result. Six of them build their list once, keep it in a
 * static field and hand back that same object afterwards: getJinyehuaCategory, getFruitCategory,
 * getMedicationCategory, getCookingCategory, getTasteCategory and getYunFuCategory. Several label
 * lists have an id or pinyin list of the same length further down, for example ten beauty labels
 * and ten beauty ids. No getter depends on another being called first.
 */
package dev.com.caipucookbook.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Every member is static, so callers reach the lists through the class name, and the cache fields
 * below are shared by every caller.
 */
public class CategoryDatas {
    /**
     * Cache for getYunFuCategory. Unlike the other caches it is private, so only that getter fills
     * it, and outside code cannot clear it to force a rebuild.
     */
    private static List<String> YunFuDatas;
    /**
     * Cache for getJinyehuaCategory: null until the first call, then the built list. Because the
     * field is public, other code can set it to null so the next call rebuilds, or set it to
     * another list, which will then be returned unchanged.
     */
    public static List<String> jinyehua;
    /**
     * Cache for getCookingCategory. It follows the same rules as jinyehua: a non-null value is
     * returned as is, and null means the list is rebuilt on the next call.
     */
    public static List<String> cooking;
    /**
     * Cache for getTasteCategory, with the same rules as jinyehua.
     */
    public static List<String> taste;
    /**
     * Cache for getFruitCategory, with the same rules as jinyehua.
     */
    public static List<String> fruit;
    /**
     * Cache for getMedicationCategory, with the same rules as jinyehua.
     */
    public static List<String> medication;

    /**
     * Builds a new list of seventeen pork items on every call. Nothing is cached, so a caller may
     * add, remove or sort entries without affecting what later calls return.
     */
    public static List<String> getPigCategory() {
        List<String> datas = new ArrayList<>();
        datas.add("豬肉");
        datas.add("排骨");
        datas.add("豬蹄");
        datas.add("豬肚");
        datas.add("五花肉");
        datas.add("豬肝");
        datas.add("豬血");
        datas.add("豬腰");
        datas.add("豬皮");
        datas.add("豬肘");
        datas.add("豬耳朵");
        datas.add("豬心");
        datas.add("豬肺");
        datas.add("豬大腸");
        datas.add("豬小排");
        datas.add("豬裡脊肉");
        datas.add("豬腦");
        return datas;
    }

    /**
     * Ten beef items in a fresh list. As in every getter here, callers see the entries in the
     * order of the add calls, so index 0 is 牛肉.
     */
    public static List<String> getCowCategory() {
        List<String> datas = new ArrayList<>();
        datas.add("牛肉");
        datas.add("牛腩");
        datas.add("牛排");
        datas.add("肥牛");
        datas.add("牛肚");
        datas.add("牛蹄筋");
        datas.add("牛尾");
        datas.add("牛肺");
        datas.add("牛肾");
        datas.add("牛鞭");
        return datas;
    }

    /**
     * Eight mutton items, in a new list on each call.
     */
    public static List<String> getSheepCategory() {
        List<String> datas = new ArrayList<>();
        datas.add("羊肉");
        datas.add("羊排");
        datas.add("羊肝");
        datas.add("羊肚");
        datas.add("羊蝎子");
        datas.add("羊腎");
        datas.add("羊血");
        datas.add("羊骨");
        return datas;
    }

    /**
     * Ten chicken items. The local variable has a different name from the other getters, but the
     * list is built and returned the same way.
     */
    public static List<String> getChickenCategory() {
        List<String> chickenDatas = new ArrayList<>();
        chickenDatas.add("鸡肉");
        chickenDatas.add("鸡翅");
        chickenDatas.add("鸡腿");
        chickenDatas.add("鸡爪");
        chickenDatas.add("鸡肝");
        chickenDatas.add("鸡胗");
        chickenDatas.add("鸡血");
        chickenDatas.add("鸡心");
        chickenDatas.add("火鸡肉");
        chickenDatas.add("乌鸡");
        return chickenDatas;
    }

    /**
     * Eight duck items, in a new list on each call.
     */
    public static List<String> getDuckCategory() {
        List<String> duckDatas = new ArrayList<>();
        duckDatas.add("鸭肉");
        duckDatas.add("鸭肝");
        duckDatas.add("鸭腿");
        duckDatas.add("鸭翅");
        duckDatas.add("鸭胗");
        duckDatas.add("鸭血");
        duckDatas.add("鸭掌");
        duckDatas.add("鸭肠");
        return duckDatas;
    }

    /**
     * Eight cured and processed meats such as 腊肉 and 培根, in a new list on each call.
     */
    public static List<String> getMeatCategory() {
        List<String> datas = new ArrayList<>();
        datas.add("腊肉");
        datas.add("火腿");
        datas.add("香肠");
        datas.add("鹹肉");
        datas.add("肉松");
        datas.add("培根");
        datas.add("午餐肉");
        datas.add("燻肉");
        return datas;
    }

    /**
     * Ten items of other meats, starting with 兔肉, in a new list on each call.
     */
    public static List<String> getOtherMeatCategory() {
        List<String> datas = new ArrayList<>();
        datas.add("兔肉");
        datas.add("鹿肉");
        datas.add("驴肉");
        datas.add("鹅肉");
        datas.add("雪蛤");
        datas.add("穿山甲");
        datas.add("蚕蛹");
        datas.add("鹅肝");
        datas.add("乳鸽");
        datas.add("鸽肉");
        return datas;
    }

    /**
     * Seven kinds of egg, in a new list on each call.
     */
    public static List<String> getEggCategory() {
        List<String> datas = new ArrayList<>();
        datas.add("鸡蛋");
        datas.add("鸭蛋");
        datas.add("鹌鹑蛋");
        datas.add("咸鸭蛋");
        datas.add("鸽子蛋");
        datas.add("松花蛋");
        datas.add("鹅蛋");
        return datas;
    }

    /**
     * Only three dairy items. 牛奶 and 酸奶 are not here; they appear in getDrinkCategory.
     */
    public static List<String> getMilkCategory() {
        List<String> milkDatas = new ArrayList<>();
        milkDatas.add("奶酪");
        milkDatas.add("黄油");
        milkDatas.add("奶油");
        return milkDatas;
    }

    /**
     * Fifteen freshwater fish names, in a new list on each call.
     */
    public static List<String> getFreshFishCategory() {
        List<String> datas = new ArrayList<>();
        datas.add("草鱼");
        datas.add("鲤鱼");
        datas.add("鲫鱼");
        datas.add("鲢鱼");
        datas.add("青鱼");
        datas.add("鲶鱼");
        datas.add("银鱼");
        datas.add("罗非鱼");
        datas.add("武昌鱼");
        datas.add("鳊鱼");
        datas.add("桂鱼");
        datas.add("鮰鱼");
        datas.add("乌鳢");
        datas.add("泥鳅");
        datas.add("黄鳝");
        return datas;
    }

    /**
     * Twenty-three fish names, the longest of the fish lists, in a new list on each call.
     */
    public static List<String> getSaltFishCategory() {
        List<String> datas = new ArrayList<>();
        datas.add("带鱼");
        datas.add("鲈鱼");
        datas.add("鳕鱼");
        datas.add("鲅鱼");
        datas.add("金枪鱼");
        datas.add("鲳鱼");
        datas.add("鳗鱼");
        datas.add("三文鱼");
        datas.add("龙利鱼");
        datas.add("梭鱼");
        datas.add("秋刀鱼");
        datas.add("比目鱼");
        datas.add("沙丁鱼");
        datas.add("多春鱼");
        datas.add("明太鱼");
        datas.add("石斑鱼");
        datas.add("鲷鱼");
        datas.add("沙尖鱼");
        datas.add("老板鱼");
        datas.add("黄花鱼");
        datas.add("湟鱼");
        datas.add("马面鱼");
        datas.add("小黄鱼");
        return datas;
    }

    /**
     * Four fish products rather than species: fish heads, dried fish, roe and 花胶. The list is new
     * on each call.
     */
    public static List<String> getFishCategory() {
        List<String> datas = new ArrayList<>();
        datas.add("鱼头");
        datas.add("鱼干");
        datas.add("鱼籽");
        datas.add("花胶");
        return datas;
    }

    /**
     * Eleven shrimp items, including plain 虾 at index 0 as well as more specific kinds, in a new
     * list on each call.
     */
    public static List<String> getShrimpCategory() {
        List<String> datas = new ArrayList<>();
        datas.add("虾");
        datas.add("虾米");
        datas.add("龙虾");
        datas.add("虾皮");
        datas.add("海虾");
        datas.add("北极虾");
        datas.add("基围虾");
        datas.add("小龙虾");
        datas.add("河虾");
        datas.add("皮皮虾");
        datas.add("虾仁");
        return datas;
    }

    /**
     * Three crab items, in a new list on each call.
     */
    public static List<String> getCrabCategory() {
        List<String> datas = new ArrayList<>();
        datas.add("螃蟹");
        datas.add("梭子蟹");
        datas.add("河蟹");
        return datas;
    }

    /**
     * Fifteen shellfish items, in a new list on each call.
     */
    public static List<String> getCowryCategory() {
        List<String> datas = new ArrayList<>();
        datas.add("蛤蜊");
        datas.add("牡蛎");
        datas.add("鲍鱼");
        datas.add("干贝");
        datas.add("扇贝");
        datas.add("鲜贝");
        datas.add("文蛤");
        datas.add("蛏子");
        datas.add("海螺");
        datas.add("青口");
        datas.add("河蚌");
        datas.add("淡菜");
        datas.add("生蚝");
        datas.add("北极贝");
        datas.add("毛蛤蜊");
        return datas;
    }

    /**
     * Six seaweed and algae items, in a new list on each call.
     */
    public static List<String> getAlgaCategory() {
        List<String> datas = new ArrayList<>();
        datas.add("海带");
        datas.add("紫菜");
        datas.add("螺旋藻");
        datas.add("裙带菜");
        datas.add("海藻");
        datas.add("发菜");
        return datas;
    }

    /**
     * Eleven further aquatic items such as squid, sea cucumber and frogs, in a new list on each
     * call.
     */
    public static List<String> getOtherFisheriesCategory() {
        List<String> datas = new ArrayList<>();
        datas.add("墨鱼");
        datas.add("鱿鱼");
        datas.add("章鱼");
        datas.add("海参");
        datas.add("甲鱼");
        datas.add("田螺");
        datas.add("海胆");
        datas.add("海蜇头");
        datas.add("海蜇皮");
        datas.add("田鸡");
        datas.add("牛蛙");
        return datas;
    }

    /**
     * Leafy and stalk vegetables, kept in jinyehua after the first build.
     */
    public static List<String> getJinyehuaCategory() {
        List<String> datas;
        // A non-null cache skips the build. The second and later calls return the very object
        // stored in the field, so a change one caller makes to it, such as add or remove, is seen
        // by every later caller.
        if (jinyehua != null) {
            datas = jinyehua;
        } else {
            // This branch runs on the first call, or on the first call after jinyehua was set to
            // null. The list is filled completely, and only then is it stored in the field at the
            // end of this branch.
            datas = new ArrayList<>();
            datas.add("白菜");
            datas.add("油菜");
            datas.add("芹菜");
            datas.add("菠菜");
            datas.add("小白菜");
            datas.add("韭菜");
            datas.add("生菜");
            datas.add("茼蒿");
            datas.add("香菜");
            datas.add("芦笋");
            datas.add("苋菜");
            datas.add("芥菜");
            datas.add("莴笋");
            datas.add("茭白");
            datas.add("菜花");
            datas.add("西兰花");
            datas.add("黄花菜");
            datas.add("荠菜");
            datas.add("百合");
            datas.add("蕨菜");
            datas.add("橄榄菜");
            datas.add("菊花");
            datas.add("菊花");
            datas.add("豌豆尖");
            datas.add("槐花");
            datas.add("韭黄");
            datas.add("紫甘蓝");
            datas.add("西芹");
            datas.add("茴香");
            datas.add("娃娃菜");
            datas.add("芥蓝");
            datas.add("苦菊");
            datas.add("空心菜");
            datas.add("油麦菜");
            datas.add("芥蓝");
            datas.add("马兰头");
            datas.add("水芹菜");
            datas.add("芦荟");
            datas.add("芝麻菜");
            datas.add("红菜苔");
            datas.add("刺老芽");
            datas.add("刺儿菜");
            datas.add("卷心菜");
            datas.add("枸杞菜");
            datas.add("豌豆苗");
            datas.add("菊花脑");
            datas.add("萝卜叶");
            datas.add("木耳菜");
            datas.add("蒲菜");
            datas.add("藜蒿");
            datas.add("马齿苋");
            datas.add("圆生菜");
            datas.add("芥兰");
            datas.add("牛心菜");
            datas.add("紫背天葵");
            datas.add("龙蒿");
            datas.add("莼菜");
            // This assignment is what makes the next call take the cached branch. Without it,
            // every call would repeat the fifty-seven adds above.
            jinyehua = datas;
        }
        // Both branches end here with a non-null list, so the method never returns null.
        return datas;
    }

    /**
     * Twenty-four root and tuber items, in a new list on each call.
     */
    public static List<String> getGenjinCategory() {
        List<String> datas = new ArrayList<>();
        datas.add("土豆");
        datas.add("红薯");
        datas.add("芋头");
        datas.add("胡萝卜");
        datas.add("白萝卜");
        datas.add("竹笋");
        datas.add("魔芋");
        datas.add("山药");
        datas.add("藕");
        datas.add("牛蒡");
        datas.add("紫薯");
        datas.add("青萝卜");
        datas.add("春笋");
        datas.add("冬笋");
        datas.add("菱角");
        datas.add("慈姑");
        datas.add("藕带");
        datas.add("心里美萝卜");
        datas.add("甜菜根");
        datas.add("红萝卜");
        datas.add("慈菇");
        datas.add("红杏甘薯");
        datas.add("荞头");
        datas.add("苤蓝");
        return datas;
    }

    /**
     * Twenty-seven gourd, pod and fruiting vegetables, in a new list on each call.
     */
    public static List<String> getGuaguoCategory() {
        List<String> datas = new ArrayList<>();
        datas.add("豆角");
        datas.add("茄子");
        datas.add("青椒");
        datas.add("西红柿");
        datas.add("荷兰豆");
        datas.add("豇豆");
        datas.add("扁豆");
        datas.add("黄瓜");
        datas.add("冬瓜");
        datas.add("苦瓜");
        datas.add("南瓜");
        datas.add("丝瓜");
        datas.add("西葫芦");
        datas.add("葫芦");
        datas.add("红椒");
        datas.add("油豆角");
        datas.add("瓠瓜");
        datas.add("佛手瓜");
        datas.add("彩椒");
        datas.add("圆茄子");
        datas.add("辣椒");
        datas.add("绿茄子");
        datas.add("笋瓜");
        datas.add("黄秋葵");
        datas.add("四季豆");
        datas.add("方瓜");
        datas.add("节瓜");
        return datas;
    }

    /**
     * Twenty-four mushroom and fungus items, in a new list on each call.
     */
    public static List<String> getJunguCategory() {
        List<String> datas = new ArrayList<>();
        datas.add("蘑菇");
        datas.add("草菇");
        datas.add("香菇");
        datas.add("平菇");
        datas.add("金针菇");
        datas.add("口菇");
        datas.add("银耳");
        datas.add("猴头菇");
        datas.add("竹荪");
        datas.add("杏鲍菇");
        datas.add("茶树菇");
        datas.add("鸡腿菇");
        datas.add("蟹味菇");
        datas.add("羊肚菌");
        datas.add("木耳");
        datas.add("海鲜菇");
        datas.add("鸡油菌");
        datas.add("乳牛肝菌");
        datas.add("干香菇");
        datas.add("地衣");
        datas.add("红菇");
        datas.add("虫草花");
        datas.add("雪莲菌");
        datas.add("凤尾菇");
        return datas;
    }

    /**
     * Three items, in a new list on each call.
     */
    public static List<String> getYecaiCategory() {
        List<String> datas = new ArrayList<>();
        datas.add("荷叶");
        datas.add("苜蓿");
        datas.add("霸王花");
        return datas;
    }

    /**
     * Seven onion and garlic items, in a new list on each call.
     */
    public static List<String> getCongsuanCategory() {
        List<String> datas = new ArrayList<>();
        datas.add("蒜苗");
        datas.add("洋葱");
        datas.add("青蒜");
        datas.add("小葱");
        datas.add("大葱");
        datas.add("葱白");
        datas.add("大蒜");
        return datas;
    }

    /**
     * Eighteen bean and sprout items, in a new list on each call.
     */
    public static List<String> getBeanCategory() {
        List<String> datas = new ArrayList<>();
        datas.add("绿豆芽");
        datas.add("黄豆芽");
        datas.add("黄豆");
        datas.add("毛豆");
        datas.add("青豆");
        datas.add("绿豆");
        datas.add("黑豆");
        datas.add("蚕豆");
        datas.add("芸豆");
        datas.add("红腰豆");
        datas.add("白豆");
        datas.add("赤小豆");
        datas.add("花豆");
        datas.add("豌豆粒");
        datas.add("白扁豆");
        datas.add("鲜豌豆");
        datas.add("山药豆");
        datas.add("鹰嘴豆");
        return datas;
    }

    /**
     * Seven bean-curd products, in a new list on each call.
     */
    public static List<String> getBeanPCategory() {
        List<String> datas = new ArrayList<>();
        datas.add("豆腐");
        datas.add("豆腐干");
        datas.add("腐竹");
        datas.add("千张");
        datas.add("豆腐丝");
        datas.add("豆腐皮");
        datas.add("豆鼓");
        return datas;
    }

    /**
     * Fruit labels, kept in the fruit field with the same flow as getJinyehuaCategory: check the
     * field, build once, store, return.
     */
    public static List<String> getFruitCategory() {
        List<String> datas;
        if (fruit != null) {
            datas = fruit;
        } else {
            // Runs only while fruit is null. The sixty-one adds below run in this order, which is
            // the index order callers see.
            datas = new ArrayList<>();
            datas.add("苹果");
            datas.add("香蕉");
            datas.add("柠檬");
            datas.add("菠萝");
            datas.add("草莓");
            datas.add("山楂");
            datas.add("梨");
            datas.add("杏");
            datas.add("李子");
            datas.add("猕猴桃");
            datas.add("柚子");
            datas.add("芒果");
            datas.add("柿子");
            datas.add("荔枝");
            datas.add("石榴");
            datas.add("葡萄");
            datas.add("樱桃");
            datas.add("西瓜");
            datas.add("木瓜");
            datas.add("火龙果");
            datas.add("椰子");
            datas.add("无花果");
            datas.add("桂圆");
            datas.add("西瓜皮");
            datas.add("桑葚");
            datas.add("桃");
            datas.add("蔓越莓");
            datas.add("香瓜");
            datas.add("金桔");
            datas.add("杨梅");
            datas.add("蓝莓");
            datas.add("牛油果");
            datas.add("桔子");
            datas.add("杨桃");
            datas.add("百香果");
            datas.add("哈密瓜");
            datas.add("榴莲");
            datas.add("甘蔗");
            datas.add("酸枣");
            datas.add("佛手柑");
            datas.add("冬枣");
            datas.add("酸枣");
            datas.add("柑桔");
            datas.add("槟榔");
            datas.add("樱桃番茄");
            datas.add("橙");
            datas.add("鸭梨");
            datas.add("山竹");
            datas.add("雪莲果");
            datas.add("覆盆子");
            datas.add("黑橄榄");
            datas.add("枇杷");
            datas.add("葡萄柚");
            datas.add("番石榴");
            datas.add("仙人掌果");
            datas.add("树莓");
            datas.add("红毛丹");
            datas.add("金丝小枣");
            datas.add("香梨");
            datas.add("车厘子");
            datas.add("黄皮");
            // After this assignment, every later call returns this same list object until the
            // field is changed from outside.
            fruit = datas;
        }
        return datas;
    }

    /**
     * Twenty-four nuts, seeds and dried fruits, in a new list on each call.
     */
    public static List<String> getGanguoCategory() {
        List<String> datas = new ArrayList<>();
        datas.add("花生");
        datas.add("腰果");
        datas.add("松子");
        datas.add("核桃");
        datas.add("芝麻");
        datas.add("杏仁");
        datas.add("莲子");
        datas.add("罗汉果");
        datas.add("榛子");
        datas.add("夏威夷果");
        datas.add("海底椰");
        datas.add("红枣");
        datas.add("南瓜子");
        datas.add("开心果");
        datas.add("板栗");
        datas.add("白果");
        datas.add("葵花籽仁");
        datas.add("阿胶枣");
        datas.add("桂圆肉");
        datas.add("山核桃");
        datas.add("干无花果");
        datas.add("葡萄干");
        datas.add("碧根果");
        datas.add("亚麻籽");
        return datas;
    }

    /**
     * Eleven flour, noodle and cooked-grain items, in a new list on each call. 面包 appears both
     * here and in getBakeCategory, so the label text alone does not tell which list an entry came
     * from.
     */
    public static List<String> getRiceCategory() {
        List<String> datas = new ArrayList<>();
        datas.add("荞麦面");
        datas.add("面包");
        datas.add("米饭");
        datas.add("粉丝");
        datas.add("米粉");
        datas.add("全麦粉");
        datas.add("小麦面粉");
        datas.add("燕麦片");
        datas.add("淀粉");
        datas.add("葛根粉");
        datas.add("糯米饭");
        return datas;
    }

    /**
     * Twenty-four whole grains and cereals, in a new list on each call.
     */
    public static List<String> getMixRiceCategory() {
        List<String> datas = new ArrayList<>();
        datas.add("麦芽");
        datas.add("大米");
        datas.add("糯米");
        datas.add("黑米");
        datas.add("小米");
        datas.add("小麦");
        datas.add("玉米");
        datas.add("西米");
        datas.add("薏米");
        datas.add("燕麦");
        datas.add("红豆");
        datas.add("紫米");
        datas.add("糙米");
        datas.add("香米");
        datas.add("荞麦");
        datas.add("高粱米");
        datas.add("黄米");
        datas.add("大麦");
        datas.add("粳米");
        datas.add("鸭血糯");
        datas.add("苦荞麦");
        datas.add("野燕麦");
        datas.add("红曲");
        datas.add("青稞");
        return datas;
    }

    /**
     * The largest list in the class, kept in medication after the first build.
     */
    public static List<String> getMedicationCategory() {
        List<String> datas;
        // Once medication is set, later calls skip the 238 adds below and return the stored
        // object.
        if (medication != null) {
            datas = medication;
        } else {
            datas = new ArrayList<>();
            datas.add("燕窝");
            datas.add("人参");
            datas.add("香椿");
            datas.add("桂花");
            datas.add("紫苏");
            datas.add("穿心莲");
            datas.add("金银花");
            datas.add("鱼腥草");
            datas.add("石耳");
            datas.add("车前草");
            datas.add("鸡骨草");
            datas.add("何首乌");
            datas.add("枸杞子");
            datas.add("杜仲");
            datas.add("山楂叶");
            datas.add("川贝母");
            datas.add("麦冬");
            datas.add("葛根");
            datas.add("黄芪");
            datas.add("枸杞叶");
            datas.add("决明子");
            datas.add("当归");
            datas.add("乌梅");
            datas.add("白术");
            datas.add("玉米须");
            datas.add("田七");
            datas.add("芡实");
            datas.add("紫苏叶");
            datas.add("金樱子");
            datas.add("益母草");
            datas.add("甘草");
            datas.add("桂皮");
            datas.add("薄荷");
            datas.add("沙参");
            datas.add("西洋参");
            datas.add("黄精");
            datas.add("肉桂");
            datas.add("胖大海");
            datas.add("陈皮");
            datas.add("茯苓");
            datas.add("白芷");
            datas.add("灵芝");
            datas.add("女贞子");
            datas.add("玉竹");
            datas.add("干黄花菜");
            datas.add("桔梗");
            datas.add("折耳根");
            datas.add("桔皮");
            datas.add("丁香");
            datas.add("丹参");
            datas.add("乌树叶");
            datas.add("五指毛桃");
            datas.add("党参");
            datas.add("兰香子");
            datas.add("冬虫夏草");
            datas.add("半夏");
            datas.add("土三七");
            datas.add("大黄");
            datas.add("天麻");
            datas.add("山黄皮");
            datas.add("巴戟天");
            datas.add("杜鹃花");
            datas.add("松针");
            datas.add("板蓝根");
            datas.add("橘红");
            datas.add("橙皮");
            datas.add("欧石楠");
            datas.add("牛大力");
            datas.add("牡丹花");
            datas.add("玉兰花");
            datas.add("白梅花");
            datas.add("白矾");
            datas.add("白芍");
            datas.add("白豆蔻");
            datas.add("百部");
            datas.add("知了");
            datas.add("知了肉");
            datas.add("石斛");
            datas.add("砂仁");
            datas.add("紫河车");
            datas.add("紫苏子");
            datas.add("紫藤花");
            datas.add("红花");
            datas.add("肉苁蓉");
            datas.add("肉蔻");
            datas.add("艾叶");
            datas.add("芙蓉花");
            datas.add("芦根");
            datas.add("苏打粉");
            datas.add("草果");
            datas.add("菟丝子");
            datas.add("蒲公英叶");
            datas.add("干薄荷");
            datas.add("香花菜");
            datas.add("薰衣草");
            datas.add("藏红花");
            datas.add("藿香叶");
            datas.add("车前子");
            datas.add("通草");
            datas.add("野蒜");
            datas.add("金钱草");
            datas.add("锁阳");
            datas.add("香附");
            datas.add("马鞭草");
            datas.add("鱼胶粉");
            datas.add("鱼腥草叶");
            datas.add("鱼腥草根");
            datas.add("鸡屎藤");
            datas.add("鼠尾草");
            datas.add("五味子");
            datas.add("夏枯草");
            datas.add("太子参");
            datas.add("柴胡");
            datas.add("熟地瓜");
            datas.add("红景天");
            datas.add("酸枣仁");
            datas.add("防凤");
            datas.add("鸡内金");
            datas.add("鸡血藤");
            datas.add("鹿茸");
            datas.add("阿胶");
            datas.add("雪菊");
            datas.add("蛋白粉");
            datas.add("柚子皮");
            datas.add("蜂胶");
            datas.add("三七花");
            datas.add("余甘子");
            datas.add("淫羊藿");
            datas.add("绞股蓝");
            datas.add("毛冬青");
            datas.add("地黄");
            datas.add("鱼肝油");
            datas.add("黄芩");
            datas.add("红参");
            datas.add("黄莲");
            datas.add("葡萄籽");
            datas.add("罗曼陀花");
            datas.add("盐藻");
            datas.add("地龙");
            datas.add("玄参");
            datas.add("干姜");
            datas.add("腊梅花");
            datas.add("高丽参");
            datas.add("刺五加");
            datas.add("不老草");
            datas.add("川贝");
            datas.add("山蜜草");
            datas.add("蚯蚓");
            datas.add("瓜蒌");
            datas.add("鱼油");
            datas.add("龟板");
            datas.add("羚羊角");
            datas.add("铁皮石斛");
            datas.add("蒲公英");
            datas.add("黑枸杞");
            datas.add("松花粉");
            datas.add("雪莲花");
            datas.add("莲子心");
            datas.add("桂枝");
            datas.add("灵芝孢子粉");
            datas.add("山茱萸");
            datas.add("沉香");
            datas.add("野菊花");
            datas.add("香蕉皮");
            datas.add("茵陈");
            datas.add("罗布麻");
            datas.add("沙棘");
            datas.add("枇杷叶");
            datas.add("白花蛇舌草");
            datas.add("桃胶");
            datas.add("琥珀");
            datas.add("木香");
            datas.add("赤芍");
            datas.add("泽泻");
            datas.add("韭菜子");
            datas.add("苍耳子");
            datas.add("知母");
            datas.add("连翘");
            datas.add("土茯苓");
            datas.add("栀子");
            datas.add("珍珠粉");
            datas.add("丹皮");
            datas.add("鹿鞭");
            datas.add("鹿角胶");
            datas.add("苦参");
            datas.add("麻黄");
            datas.add("玫瑰茄");
            datas.add("银杏叶");
            datas.add("天山雪莲");
            datas.add("番泻叶");
            datas.add("细辛");
            datas.add("蛤蚧");
            datas.add("灵芝粉");
            datas.add("核桃皮");
            datas.add("半枝莲");
            datas.add("百合花");
            datas.add("五倍子");
            datas.add("赶黄草");
            datas.add("牛膝");
            datas.add("荆芥");
            datas.add("吴茱萸");
            datas.add("威灵仙");
            datas.add("志远");
            datas.add("郁金");
            datas.add("黄瓜子");
            datas.add("枇杷花");
            datas.add("补骨脂");
            datas.add("独活");
            datas.add("蛇床子");
            datas.add("乌药");
            datas.add("仙鹤草");
            datas.add("夜交藤");
            datas.add("檀香");
            datas.add("铁树叶");
            datas.add("王不留行");
            datas.add("硼砂");
            datas.add("石菖蒲");
            datas.add("地骨皮");
            datas.add("白芨");
            datas.add("金莲花");
            datas.add("月季花");
            datas.add("枳壳");
            datas.add("刺梨");
            datas.add("厚朴");
            datas.add("天冬");
            datas.add("桑寄生");
            datas.add("沙苑子");
            datas.add("迷迭香");
            datas.add("钩藤");
            datas.add("延胡索");
            datas.add("猫爪草");
            datas.add("合欢皮");
            datas.add("合欢花");
            datas.add("牛蒡子");
            datas.add("丝瓜络");
            datas.add("冬凌草");
            datas.add("桑白皮");
            datas.add("竹茹");
            // Storing the full list here is what lets the check above skip the whole build next
            // time.
            medication = datas;
        }
        return datas;
    }

    /**
     * Twenty-nine seasonings and cooking oils, in a new list on each call.
     */
    public static List<String> getFlavourCategory() {
        List<String> datas = new ArrayList<>();
        datas.add("味精");
        datas.add("红糖");
        datas.add("冰糖");
        datas.add("白糖");
        datas.add("姜");
        datas.add("醋");
        datas.add("豆瓣酱");
        datas.add("番茄酱");
        datas.add("山葵");
        datas.add("辣根");
        datas.add("干辣椒");
        datas.add("胡椒");
        datas.add("芥末");
        datas.add("咖喱");
        datas.add("藕粉");
        datas.add("芝麻油");
        datas.add("胡椒粉");
        datas.add("花椒");
        datas.add("酱油");
        datas.add("茴香籽");
        datas.add("八角");
        datas.add("猪油");
        datas.add("花生油");
        datas.add("椰子油");
        datas.add("料酒");
        datas.add("耗油");
        datas.add("孜然");
        datas.add("亚麻籽油");
        datas.add("茶油");
        return datas;
    }

    /**
     * Six snack items, in a new list on each call.
     */
    public static List<String> getRelaxCategory() {
        List<String> datas = new ArrayList<>();
        datas.add("巧克力");
        datas.add("金枪鱼罐头");
        datas.add("红豆沙");
        datas.add("大米粥");
        datas.add("麦芽糖");
        datas.add("爆米花");
        return datas;
    }

    /**
     * Thirty-seven drinks, teas and drink powders, in a new list on each call.
     */
    public static List<String> getDrinkCategory() {
        List<String> datas = new ArrayList<>();
        datas.add("牛奶");
        datas.add("酸奶");
        datas.add("豆浆");
        datas.add("蜂蜜");
        datas.add("绿茶");
        datas.add("可可粉");
        datas.add("江米酒");
        datas.add("蜂王浆");
        datas.add("茶叶");
        datas.add("麦乳精");
        datas.add("黄酒");
        datas.add("阿胶粉");
        datas.add("花茶");
        datas.add("普洱茶");
        datas.add("柠檬水");
        datas.add("玫瑰花茶");
        datas.add("红茶");
        datas.add("花粉");
        datas.add("茉莉花茶");
        datas.add("菊花茶");
        datas.add("金银花茶");
        datas.add("铁观音");
        datas.add("金骏眉");
        datas.add("苦荞茶");
        datas.add("菊花枸杞茶");
        datas.add("罗汉果茶");
        datas.add("乌龙茶");
        datas.add("荞麦茶");
        datas.add("柚子茶");
        datas.add("黑苦荞茶");
        datas.add("苹果醋");
        datas.add("苦丁茶");
        datas.add("白茶");
        datas.add("决明子茶");
        datas.add("大红袍");
        datas.add("藤茶");
        datas.add("椰子粉");
        return datas;
    }

    /**
     * Twenty-four dish-type labels, in a new list on each call.
     */
    public static List<String> getCookTypeCategory() {
        List<String> datas = new ArrayList<>();
        datas.add("家常菜");
        datas.add("素菜");
        datas.add("凉菜");
        datas.add("汤");
        datas.add("煲汤");
        datas.add("粥");
        datas.add("甜点");
        datas.add("糕点");
        datas.add("小吃");
        datas.add("饮品");
        datas.add("私房菜");
        datas.add("下饭菜");
        datas.add("创意菜");
        datas.add("腌制");
        datas.add("自制酱料");
        datas.add("海鲜");
        datas.add("主食");
        datas.add("农家茶");
        datas.add("热菜");
        datas.add("开胃菜");
        datas.add("宴客菜");
        datas.add("荤菜");
        datas.add("下酒菜");
        datas.add("卤菜");
        return datas;
    }

    /**
     * Thirty-seven regional and national cuisine labels, in a new list on each call.
     */
    public static List<String> getCookCategory() {
        List<String> datas = new ArrayList<>();
        datas.add("川菜");
        datas.add("湘菜");
        datas.add("东北菜");
        datas.add("鲁菜");
        datas.add("闽菜");
        datas.add("粤菜");
        datas.add("苏菜");
        datas.add("浙菜");
        datas.add("徽菜");
        datas.add("淮扬菜");
        datas.add("西餐");
        datas.add("清真");
        datas.add("韩式料理");
        datas.add("日式料理");
        datas.add("东南亚");
        datas.add("本帮菜");
        datas.add("客家菜");
        datas.add("冀菜");
        datas.add("豫菜");
        datas.add("鄂菜");
        datas.add("京菜");
        datas.add("潮州菜");
        datas.add("新疆菜");
        datas.add("贵州菜");
        datas.add("台湾美食");
        datas.add("澳门美食");
        datas.add("香港美食");
        datas.add("云南菜");
        datas.add("意大利菜");
        datas.add("法国菜");
        datas.add("泰国菜");
        datas.add("西班牙菜");
        datas.add("印度菜");
        datas.add("英国菜");
        datas.add("澳大利亚菜");
        datas.add("西北菜");
        datas.add("晋菜");
        return datas;
    }

    /**
     * Eighteen speciality labels. 豆浆 also appears in getDrinkCategory.
     */
    public static List<String> getFeatureCategory() {
        List<String> datas = new ArrayList<>();
        datas.add("泡菜");
        datas.add("油条");
        datas.add("豆浆");
        datas.add("沙拉");
        datas.add("粽子");
        datas.add("冰淇淋");
        datas.add("零食");
        datas.add("布丁");
        datas.add("香锅");
        datas.add("糖果");
        datas.add("糖水");
        datas.add("果冻");
        datas.add("果汁");
        datas.add("果茶");
        datas.add("果酱");
        datas.add("青团");
        datas.add("酸菜");
        datas.add("自制食材");
        return datas;
    }

    /**
     * Twenty-four baked goods, in a new list on each call.
     */
    public static List<String> getBakeCategory() {
        List<String> datas = new ArrayList<>();
        datas.add("蛋糕");
        datas.add("面包");
        datas.add("披萨");
        datas.add("吐司");
        datas.add("饼干");
        datas.add("芝士蛋糕");
        datas.add("杯子蛋糕");
        datas.add("月饼");
        datas.add("马卡龙");
        datas.add("曲奇");
        datas.add("泡芙");
        datas.add("蛋挞");
        datas.add("威风蛋糕");
        datas.add("磅蛋糕");
        datas.add("小蛋糕");
        datas.add("翻糖蛋糕");
        datas.add("派");
        datas.add("马芬");
        datas.add("蛋糕卷");
        datas.add("乳酪蛋糕");
        datas.add("海绵蛋糕");
        datas.add("慕斯");
        datas.add("奶油蛋糕");
        datas.add("提拉米苏");
        return datas;
    }

    /**
     * Thirty-eight staple dishes such as dumplings and noodles, in a new list on each call.
     */
    public static List<String> getMainCategory() {
        List<String> datas = new ArrayList<>();
        datas.add("寿司");
        datas.add("饼");
        datas.add("炒饭");
        datas.add("饺子");
        datas.add("炒面");
        datas.add("馒头");
        datas.add("包子");
        datas.add("三明治");
        datas.add("便当");
        datas.add("拌面");
        datas.add("馄饨");
        datas.add("汤圆");
        datas.add("春卷");
        datas.add("春饼");
        datas.add("煲仔饭");
        datas.add("卷饼");
        datas.add("焖饭");
        datas.add("面条");
        datas.add("发糕");
        datas.add("元宵");
        datas.add("汉堡");
        datas.add("饭团");
        datas.add("花卷");
        datas.add("窝头");
        datas.add("盖浇饭");
        datas.add("锅贴");
        datas.add("烩饭");
        datas.add("焖面");
        datas.add("焗饭");
        datas.add("炒饼");
        datas.add("意大利面");
        datas.add("凉面");
        datas.add("盒子");
        datas.add("锅盔");
        datas.add("玉米饼");
        datas.add("河粉");
        datas.add("米线");
        datas.add("煎饼");
        return datas;
    }

    /**
     * Thirty kitchen appliances and cookware items, in a new list on each call.
     */
    public static List<String> getToolCategory() {
        List<String> datas = new ArrayList<>();
        datas.add("电饭煲");
        datas.add("烤箱");
        datas.add("微波炉");
        datas.add("高压锅");
        datas.add("塔吉锅");
        datas.add("电饼档");
        datas.add("平底锅");
        datas.add("砂锅");
        datas.add("豆浆机");
        datas.add("榨汁机");
        datas.add("面包机");
        datas.add("料理机");
        datas.add("电炖锅");
        datas.add("电压力锅");
        datas.add("蒸锅");
        datas.add("汤锅");
        datas.add("煮锅");
        datas.add("搅拌机");
        datas.add("打蛋器");
        datas.add("不粘锅");
        datas.add("酸奶机");
        datas.add("烤炉");
        datas.add("瓦煲");
        datas.add("模具锅");
        datas.add("焖烤锅");
        datas.add("咖啡机");
        datas.add("调酒器");
        datas.add("吐司炉");
        datas.add("空气炸锅");
        datas.add("电子瓦煲");
        return datas;
    }

    /**
     * Cooking-method labels, kept in cooking with the same check, build, store flow as
     * getJinyehuaCategory.
     */
    public static List<String> getCookingCategory() {
        List<String> datas;
        if (cooking != null) {
            datas = cooking;
        } else {
            // Sixty-eight method labels, ranging from single characters such as 煎 to two-character
            // forms such as 干煸.
            datas = new ArrayList<>();
            datas.add("煎");
            datas.add("蒸");
            datas.add("红烧");
            datas.add("卤");
            datas.add("烤");
            datas.add("煮");
            datas.add("拌");
            datas.add("拔丝");
            datas.add("炸");
            datas.add("火锅");
            datas.add("焖");
            datas.add("干锅");
            datas.add("煲");
            datas.add("烘焙");
            datas.add("醋溜");
            datas.add("铁板");
            datas.add("捞汁");
            datas.add("挂霜");
            datas.add("糖渍");
            datas.add("鲜榨");
            datas.add("扣");
            datas.add("拼");
            datas.add("腊");
            datas.add("醉");
            datas.add("杂烩");
            datas.add("炒");
            datas.add("烧");
            datas.add("油焖");
            datas.add("炝");
            datas.add("叉烧");
            datas.add("水煮");
            datas.add("清蒸");
            datas.add("凉拌");
            datas.add("炝拌");
            datas.add("微波");
            datas.add("炖");
            datas.add("爆");
            datas.add("烩");
            datas.add("熬");
            datas.add("煨");
            datas.add("溜");
            datas.add("熏");
            datas.add("腌");
            datas.add("烫");
            datas.add("烹");
            datas.add("酿");
            datas.add("酱");
            datas.add("泡");
            datas.add("冻");
            datas.add("扒");
            datas.add("贴");
            datas.add("焗");
            datas.add("烙");
            datas.add("灼");
            datas.add("滚");
            datas.add("浸");
            datas.add("干煸");
            datas.add("干炒");
            datas.add("清炒");
            datas.add("爆炒");
            datas.add("酱爆");
            datas.add("葱爆");
            datas.add("干煎");
            datas.add("红焖");
            datas.add("黄焖");
            datas.add("酱烧");
            datas.add("干烧");
            datas.add("葱烧");
            // Later calls return this stored list, so a change a caller makes to it carries over
            // to them.
            cooking = datas;
        }
        return datas;
    }

    /**
     * Taste labels, kept in taste after the first build.
     */
    public static List<String> getTasteCategory() {
        List<String> datas;
        if (taste != null) {
            datas = taste;
        } else {
            // Fifty labels. 咖喱, 孜然 and 巧克力 also appear in other lists here, so an entry's text
            // does not identify its list.
            datas = new ArrayList<>();
            datas.add("清淡");
            datas.add("咖喱");
            datas.add("麻辣");
            datas.add("辣");
            datas.add("酸");
            datas.add("孜然");
            datas.add("酸辣");
            datas.add("香辣");
            datas.add("甜");
            datas.add("酸甜");
            datas.add("糖醋");
            datas.add("鱼香");
            datas.add("苦");
            datas.add("原味");
            datas.add("咸甜");
            datas.add("甜辣");
            datas.add("鲜甜");
            datas.add("红油");
            datas.add("泡椒");
            datas.add("剁椒");
            datas.add("椒盐");
            datas.add("茄汁");
            datas.add("微辣");
            datas.add("中辣");
            datas.add("超辣");
            datas.add("蒜香");
            datas.add("五香");
            datas.add("奶香");
            datas.add("香酥");
            datas.add("蜜汁");
            datas.add("葱香");
            datas.add("韭香");
            datas.add("酱香");
            datas.add("黑椒");
            datas.add("姜汁");
            datas.add("蛋黄味");
            datas.add("芝士味");
            datas.add("巧克力");
            datas.add("芒果味");
            datas.add("西瓜味");
            datas.add("怪味");
            datas.add("薄荷味");
            datas.add("香草");
            datas.add("草莓味");
            datas.add("果味");
            datas.add("橘子味");
            datas.add("番茄味");
            datas.add("柠檬味");
            datas.add("苹果味");
            datas.add("蓝莓味");
            // Stored only after all fifty adds, so the cached branch above returns the full list.
            taste = datas;
        }
        return datas;
    }

    /**
     * Fourteen meal-time and occasion labels, in a new list on each call.
     */
    public static List<String> getOccasionCategory() {
        List<String> datas = new ArrayList<>();
        datas.add("早餐");
        datas.add("中餐");
        datas.add("晚餐");
        datas.add("早茶");
        datas.add("下午茶");
        datas.add("宵夜");
        datas.add("熬夜餐");
        datas.add("春季菜谱");
        datas.add("夏季菜谱");
        datas.add("秋季菜谱");
        datas.add("冬季菜谱");
        datas.add("二人世界");
        datas.add("朋友聚餐");
        datas.add("早午餐");
        return datas;
    }

    /**
     * Twenty-two festival labels, in a new list on each call.
     */
    public static List<String> getFeastCategory() {
        List<String> datas = new ArrayList<>();
        datas.add("春节");
        datas.add("元宵节");
        datas.add("二月二");
        datas.add("清明节");
        datas.add("端午节");
        datas.add("七夕节");
        datas.add("中元节");
        datas.add("中秋节");
        datas.add("重阳节");
        datas.add("万圣节");
        datas.add("感恩节");
        datas.add("下元节");
        datas.add("圣诞节");
        datas.add("元旦");
        datas.add("腊八节");
        datas.add("小年");
        datas.add("年夜饭");
        datas.add("复活节");
        datas.add("父亲节");
        datas.add("母亲节");
        datas.add("儿童节");
        datas.add("妇女节");
        return datas;
    }

    /**
     * Twenty-one top-level group labels, in a new list on each call. They are plain strings;
     * nothing in this class ties a label to the getter whose list it heads.
     */
    public static List<String> getMenus() {
        List<String> datas = new ArrayList<>();
        datas.add("肉类");
        datas.add("蛋/奶");
        datas.add("鱼类");
        datas.add("水产");
        datas.add("蔬菜");
        datas.add("豆类");
        datas.add("果品类");
        datas.add("五谷杂粮");
        datas.add("药食");
        datas.add("调味品");
        datas.add("其他");
        datas.add("菜式");
        datas.add("菜系");
        datas.add("特色");
        datas.add("烘焙");
        datas.add("主食");
        datas.add("器具");
        datas.add("烹饪方式");
        datas.add("口味");
        datas.add("场合");
        datas.add("节日");
        return datas;
    }

    /**
     * The twelve traditional double-hour names in cycle order, 子时 first and 亥时 last, in a new list
     * on each call.
     */
    public static List<String> getAllHours() {
        List<String> hours = new ArrayList<>();
        hours.add("子时");
        hours.add("丑时");
        hours.add("寅时");
        hours.add("卯时");
        hours.add("辰时");
        hours.add("巳时");
        hours.add("午时");
        hours.add("未时");
        hours.add("申时");
        hours.add("酉时");
        hours.add("戌时");
        hours.add("亥时");
        return hours;
    }

    /**
     * Fourteen health group labels, in a new list on each call.
     */
    public static List<String> getHealthMenus() {
        List<String> datas = new ArrayList<>();
        datas.add("体质");
        datas.add("时辰");
        datas.add("美容");
        datas.add("减肥");
        datas.add("经期");
        datas.add("性");
        datas.add("孕妇");
        datas.add("常见食疗");
        datas.add("婴儿妈妈");
        datas.add("辛苦爸爸");
        datas.add("保健调养");
        datas.add("补养");
        datas.add("节气");
        datas.add("人群功效");
        return datas;
    }

    /**
     * The nine labels here pair by position with getTiZhiPinYin. Reordering one list without the
     * other mismatches every key.
     */
    public static List<String> getTiZhiCategory() {
        // Nine labels built afresh on each call. For example, 湿热质 at index 4 pairs with shirezhi
        // at index 4 of the key list.
        List<String> datas = new ArrayList<>();
        datas.add("平和质");
        datas.add("阳虚质");
        datas.add("气虚质");
        datas.add("痰湿质");
        datas.add("湿热质");
        datas.add("阴虚质");
        datas.add("血瘀质");
        datas.add("气郁质");
        datas.add("特禀质");
        return datas;
    }

    /**
     * Ten beauty labels. getMeiRongId also yields ten values.
     */
    public static List<String> getMeiRongCategory() {
        List<String> datas = new ArrayList<>();
        datas.add("养颜");
        datas.add("排毒");
        datas.add("抗皱");
        datas.add("祛斑");
        datas.add("美白");
        datas.add("润肤");
        datas.add("延缓衰老");
        datas.add("护发");
        datas.add("去黑眼圈");
        datas.add("祛痘");
        return datas;
    }

    /**
     * Five labels; getJianFeiId has five ids.
     */
    public static List<String> getJianFeiCategory() {
        List<String> datas = new ArrayList<>();
        datas.add("减肥");
        datas.add("瘦身");
        datas.add("瘦脸");
        datas.add("瘦腿");
        datas.add("丰胸");
        return datas;
    }

    /**
     * Three labels, the same count as the three values from getJingQiId.
     */
    public static List<String> getJingQiCategory() {
        List<String> datas = new ArrayList<>();
        datas.add("经期");
        datas.add("月经不调");
        datas.add("痛经");
        return datas;
    }

    /**
     * A single label, alongside the single id from getSexId.
     */
    public static List<String> getSexCategory() {
        List<String> datas = new ArrayList<>();
        datas.add("壮阳");
        return datas;
    }

    /**
     * Pregnancy week and month labels, generated by two loops and kept in the private YunFuDatas
     * field.
     */
    public static List<String> getYunFuCategory() {
        List<String> datas;
        // Once the field is filled, every later call returns the same list object. Because the
        // field is private, nothing outside this method can reset it.
        if (YunFuDatas != null) {
            datas = YunFuDatas;
        } else {
            datas = new ArrayList<>();
            // The bound is exclusive, so i runs from 1 to 40 and the loop adds forty labels: index
            // 0 holds 怀孕第1周 and index 39 holds 怀孕第40周.
            for (int i = 1; i < 41; i++) {
                datas.add("怀孕第" + i + "周");
            }
            // Month labels are appended after the weeks, so they take indexes 40 to 49: index 40
            // is 怀孕第1月 and index 49 is 怀孕第10月. That makes fifty labels in all, the same count
            // getYunFuId produces.
            for (int j = 1; j < 11; j++) {
                datas.add("怀孕第" + j + "月");
            }
            // Stored only after both loops finish, so the cached list holds all fifty entries.
            YunFuDatas = datas;
        }
        return datas;
    }

    /**
     * Eleven diet-therapy labels; getShiLiaoId also yields eleven ids.
     */
    public static List<String> getShiLiaoCategory() {
        List<String> datas = new ArrayList<>();
        datas.add("高血糖");
        datas.add("高血压");
        datas.add("高血脂");
        datas.add("低血糖");
        datas.add("胆固醇高");
        datas.add("胃炎");
        datas.add("腹泻");
        datas.add("咳嗽");
        datas.add("口腔溃疡");
        datas.add("消化不良");
        datas.add("便秘");
        return datas;
    }

    /**
     * Five pregnancy-stage labels; getBabyId has five ids.
     */
    public static List<String> getBabyCategory() {
        List<String> datas = new ArrayList<>();
        datas.add("备孕");
        datas.add("怀孕初期");
        datas.add("怀孕中期");
        datas.add("怀孕晚期");
        datas.add("坐月子");
        return datas;
    }

    /**
     * Eleven labels; getBaBaId has eleven ids.
     */
    public static List<String> getBaBaCategory() {
        List<String> datas = new ArrayList<>();
        datas.add("解酒");
        datas.add("脱发");
        datas.add("口臭");
        datas.add("失眠");
        datas.add("健忘");
        datas.add("抑郁");
        datas.add("瘦肚子");
        datas.add("上火");
        datas.add("抗疲劳");
        datas.add("压力大");
        datas.add("加快代谢");
        return datas;
    }

    /**
     * Nine labels. The only id list in this class with nine entries is getTiaoYangId.
     */
    public static List<String> getBaoJianCategory() {
        List<String> datas = new ArrayList<>();
        datas.add("清热去火");
        datas.add("疏肝理气");
        datas.add("明目");
        datas.add("防辐射");
        datas.add("健脑益智");
        datas.add("降血压");
        datas.add("降血糖");
        datas.add("降血脂");
        datas.add("增强免疫力");
        return datas;
    }

    /**
     * Eight labels; getBuYangId has eight ids.
     */
    public static List<String> getBuYangCategory() {
        List<String> datas = new ArrayList<>();
        datas.add("补肾");
        datas.add("养胃");
        datas.add("补血");
        datas.add("健脾");
        datas.add("养肝");
        datas.add("补血气");
        datas.add("养肺");
        datas.add("补脑");
        return datas;
    }

    /**
     * Four nutrient names, in a new list on each call. No id or pinyin list in this class has four
     * entries.
     */
    public static List<String> getHongLiangCategory() {
        List<String> datas = new ArrayList<>();
        datas.add("碳水化合物");
        datas.add("脂肪");
        datas.add("蛋白质");
        datas.add("胆固醇");
        return datas;
    }

    /**
     * Twelve names. getWeiShengSuPinYin has only six keys, so the two lists cannot be matched by
     * index.
     */
    public static List<String> getWeiShengSuCategory() {
        // Vitamin names in the order they are added: index 0 is 维生素A and index 11 is 维生素K.
        List<String> datas = new ArrayList<>();
        datas.add("维生素A");
        datas.add("维生素C");
        datas.add("维生素E");
        datas.add("胡萝卜素");
        datas.add("维生素B1");
        datas.add("维生素B2");
        datas.add("烟酸");
        datas.add("叶酸");
        datas.add("维生素B6");
        datas.add("维生素B12");
        datas.add("泛酸");
        datas.add("维生素K");
        return datas;
    }

    /**
     * Eleven names. getKuanWuZhiPinYin has only two keys, so the two lists cannot be matched by index.
     */
    public static List<String> getKuanWuZhiCategory() {
        // Mineral element names in a new list on each call, with 镁 at index 0 and 碘 at index 10.
        List<String> datas = new ArrayList<>();
        datas.add("镁");
        datas.add("钙");
        datas.add("铁");
        datas.add("锌");
        datas.add("铜");
        datas.add("锰");
        datas.add("钾");
        datas.add("磷");
        datas.add("钠");
        datas.add("硒");
        datas.add("碘");
        return datas;
    }

    /**
     * The twenty-four solar terms in calendar order, from 立春 to 大寒. getJieQiId also yields
     * twenty-four values.
     */
    public static List<String> getJieQiCategory() {
        List<String> datas = new ArrayList<>();
        datas.add("立春");
        datas.add("雨水");
        datas.add("惊蛰");
        datas.add("春分");
        datas.add("清明");
        datas.add("谷雨");
        datas.add("立夏");
        datas.add("小满");
        datas.add("芒种");
        datas.add("夏至");
        datas.add("小暑");
        datas.add("大暑");
        datas.add("立秋");
        datas.add("处暑");
        datas.add("白露");
        datas.add("秋分");
        datas.add("寒露");
        datas.add("霜降");
        datas.add("立冬");
        datas.add("小雪");
        datas.add("大雪");
        datas.add("冬至");
        datas.add("小寒");
        datas.add("大寒");
        return datas;
    }

    /**
     * Seventeen group labels. getGongXiaoId is the only id list here with seventeen entries. 月经不调
     * also appears in getJingQiCategory, and 怀孕初期 in getBabyCategory.
     */
    public static List<String> getRenQunCategory() {
        List<String> datas = new ArrayList<>();
        datas.add("术后");
        datas.add("更年期");
        datas.add("月经不调");
        datas.add("小儿遗尿");
        datas.add("阳痿早泄");
        datas.add("通乳");
        datas.add("产后调理");
        datas.add("月经");
        datas.add("怀孕");
        datas.add("怀孕初期");
        datas.add("哺乳期");
        datas.add("月经量少");
        datas.add("流产后");
        datas.add("孕妇便秘");
        datas.add("宫寒");
        datas.add("痔疮手术");
        datas.add("孕妇");
        return datas;
    }

    //体质对应的拼音
    public static List<String> getTiZhiPinYin() {
        // Nine plain ASCII keys, in a new list on each call. Keeping both this list and the label
        // list at nine entries keeps every index valid in both.
        List<String> datas = new ArrayList<>();
        datas.add("pinghezhi");
        datas.add("yangxuzhi");
        datas.add("qixuzhi");
        datas.add("tanshizhi");
        datas.add("shirezhi");
        datas.add("yinxuzhi");
        datas.add("xueyuzhi");
        datas.add("qiyuzhi");
        datas.add("tebingzhi");
        return datas;
    }

    //美容对应的id
    public static List<String> getMeiRongId() {
        // Ten ids in steps of 7 from 11701: i = 0 gives 11701, i = 1 gives 11708, and i = 9 gives
        // 11701 + 63 = 11764.
        List<String> datas = new ArrayList<>();
        int id = 11701;
        for (int i = 0; i < 10; i++) {
            // The parenthesised int sum is computed first, then string concatenation turns it into
            // its decimal text, so the list holds strings such as 11708 rather than numbers.
            datas.add((id + i * 7) + "");
        }
        return datas;
    }

    //减肥对应的Id
    public static List<String> getJianFeiId() {
        List<String> datas = new ArrayList<>();
        // Five ids written out one by one. After the first, 12086, 12093, 12100 and 12107 step by
        // 7, but 11771 is not on that step.
        datas.add("11771");
        datas.add("12086");
        datas.add("12093");
        datas.add("12100");
        datas.add("12107");
        return datas;
    }

    //经期对应的Id
    public static List<String> getJingQiId() {
        List<String> datas = new ArrayList<>();
        // Three ids from 12142 in steps of 7: 12142, 12149 and 12156.
        int id = 12142;
        for (int i = 0; i < 3; i++) {
            datas.add((id + i * 7) + "");
        }
        return datas;
    }

    //性对应的Id
    public static List<String> getSexId() {
        List<String> datas = new ArrayList<>();
        // A single fixed id in a one-element list.
        datas.add("12079");
        return datas;
    }

    //孕妇对应的Id
    public static List<String> getYunFuId() {
        List<String> datas = new ArrayList<>();
        // Fifty ids from 10924 in steps of 7. The last, at i = 49, is 10924 + 343 = 11267. The
        // count matches the fifty labels of getYunFuCategory.
        int id = 10924;
        for (int i = 0; i < 50; i++) {
            datas.add((id + i * 7) + "");
        }
        return datas;
    }

    //食疗对应的Id
    public static List<String> getShiLiaoId() {
        List<String> datas = new ArrayList<>();
        // The loop supplies the first four ids: 11862, 11869, 11876 and 11883.
        int id = 11862;
        for (int i = 0; i < 4; i++) {
            datas.add((id + i * 7) + "");
        }
        // Seven more ids are appended after the loop, making eleven, the same count as
        // getShiLiaoCategory. Each gap is a multiple of 7, but the gaps differ, for example 21
        // from 11883 to 11904 and then 14 to 11918, so the loop's fixed step cannot produce them.
        datas.add("11904");
        datas.add("11918");
        datas.add("11953");
        datas.add("11967");
        datas.add("11988");
        datas.add("12023");
        datas.add("12051");

        return datas;
    }

    //宝宝对应的Id
    public static List<String> getBabyId() {
        List<String> datas = new ArrayList<>();
        // Five fixed ids in ascending order, the same count as getBabyCategory.
        datas.add("12114");
        datas.add("12163");
        datas.add("12170");
        datas.add("12177");
        datas.add("12191");
        return datas;
    }

    //爸爸对应的Id
    public static List<String> getBaBaId() {
        List<String> datas = new ArrayList<>();
        // Eleven fixed ids in ascending order, the same count as getBaBaCategory.
        datas.add("11946");
        datas.add("11995");
        datas.add("12009");
        datas.add("12016");
        datas.add("12030");
        datas.add("12037");
        datas.add("12121");
        datas.add("12128");
        datas.add("12135");
        datas.add("12212");
        datas.add("12219");
        return datas;
    }

    //调养对应的Id
    public static List<String> getTiaoYangId() {
        List<String> datas = new ArrayList<>();
        // Nine fixed ids in ascending order.
        datas.add("11799");
        datas.add("11834");
        datas.add("11848");
        datas.add("11932");
        datas.add("11939");
        datas.add("12058");
        datas.add("12065");
        datas.add("12072");
        datas.add("12205");
        return datas;
    }

    //节气对应的Id
    public static List<String> getJieQiId() {
        List<String> datas = new ArrayList<>();
        // Twenty-four ids stepping by 6 rather than 7: 70, 76, 82 and so on, up to 70 + 23 * 6 =
        // 208.
        int id = 70;
        for (int i = 0; i < 24; i++) {
            datas.add((id + i * 6) + "");
        }
        return datas;
    }

    //功效对应的Id
    public static List<String> getGongXiaoId() {
        List<String> datas = new ArrayList<>();
        // Seventeen fixed ids in ascending order. All are below 1100 except the last, 9027.
        datas.add("284");
        datas.add("354");
        datas.add("389");
        datas.add("403");
        datas.add("634");
        datas.add("697");
        datas.add("788");
        datas.add("921");
        datas.add("942");
        datas.add("956");
        datas.add("1012");
        datas.add("1040");
        datas.add("1061");
        datas.add("1068");
        datas.add("1089");
        datas.add("1096");
        datas.add("9027");
        return datas;
    }

    //补养对应的Id
    public static List<String> getBuYangId() {
        List<String> datas = new ArrayList<>();
        // Eight fixed ids in ascending order, the same count as getBuYangCategory.
        datas.add("11778");
        datas.add("11785");
        datas.add("11792");
        datas.add("11806");
        datas.add("11813");
        datas.add("11827");
        datas.add("11841");
        datas.add("12044");
        return datas;
    }

    //维生素拼音
    public static List<String> getWeiShengSuPinYin() {
        List<String> datas = new ArrayList<>();
        // Valid indexes are 0 to 5: index 0 is huluobosu and index 5 is weishengsuK.
        datas.add("huluobosu");
        datas.add("yesuan");
        datas.add("weiB6");
        datas.add("weiB12");
        datas.add("fansuan");
        datas.add("weishengsuK");
        return datas;
    }

    //矿物质拼音
    public static List<String> getKuanWuZhiPinYin() {
        List<String> datas = new ArrayList<>();
        // Two keys only, dian at index 0 and meng at index 1. As with any ArrayList, get(2) on
        // this list throws IndexOutOfBoundsException.
        datas.add("dian");
        datas.add("meng");
        return datas;
    }
}
