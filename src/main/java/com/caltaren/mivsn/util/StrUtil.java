/*
 * Maps short, case-sensitive key strings to display labels through three independent lookup
 * methods, and offers a check for null or empty strings. Each lookup runs a fixed chain of exact
 * String.equals tests against its own key set. It returns the label of the matching key, or null
 * when nothing matches. getDisplayName2 and getDisplayName use keys without an underscore, while
 * getDisplayNameG9p has only keys that start with one. The methods share no state, and because a
 * miss yields null, isNotEmpty can test a looked-up label and returns false for a miss.
 */
package com.caltaren.mivsn.util;

/**
 * All members are static and there are no fields, so each call depends only on its argument.
 */
public class StrUtil {
    /**
     *判断字符串是否不为空
     */
    public static boolean isNotEmpty(String s){
        // Only null and the exact empty string give false. A string of spaces such as " " fails
        // the equals test and so returns true. The null test comes first so that s.equals is never
        // called on null.
        return (s!=null && !s.equals(""))?true:false;
    }

    /**
     * Looks up the label for one of a fixed set of abbreviated keys with no underscore prefix. A
     * null name throws NullPointerException at the first name.equals call. An empty or unknown
     * name leaves display_name at null, and that null is returned. Matching is exact and
     * case-sensitive, so "QZ" or "qz " returns null.
     */
    public static String getDisplayName2(String name)
    {
        // Starts as null so that a key matching no branch falls through to the null return; each
        // branch below assigns only on an exact match.
        String display_name = null;
        // The tests are separate ifs with no else, so every comparison runs on each call, even
        // after a match. No key repeats in this method, so at most one branch assigns.
        if(name.equals("dsbl")){display_name = "打碎玻璃";}
        if(name.equals("zscc")){display_name = "赌神出场";}
        if(name.equals("jxsy")){display_name = "贱笑声音";}
        if(name.equals("mmd")){display_name = "么么哒";}
        if(name.equals("qz")){display_name = "亲嘴";}
        if(name.equals("qzxs")){display_name = "群众笑声";}
        if(name.equals("bqtx")){display_name = "版权特效";}
        if(name.equals("bstx")){display_name = "鄙视特效";}
        if(name.equals("zxxxs")){display_name = "曾小贤笑声";}
        if(name.equals("cdtx")){display_name = "搓碟特效";}
        // Example: getDisplayName2("dss") fails every earlier test, sets "倒数声10" here, then fails
        // all later tests and returns that label.
        if(name.equals("dss")){display_name = "倒数声10";}
        if(name.equals("duanxiao")){display_name = "短笑";}
        if(name.equals("drxs")){display_name = "多人笑声";}
        if(name.equals("fqs01")){display_name = "风趣声01";}
        if(name.equals("fqs02")){display_name = "风趣声02";}
        if(name.equals("fqs03")){display_name = "风趣声03";}
        if(name.equals("fkst")){display_name = "疯狂石头";}
        if(name.equals("ggdqs")){display_name = "尴尬咚呛声";}
        if(name.equals("gx01")){display_name = "搞笑1";}
        if(name.equals("gx02")){display_name = "搞笑2";}
        if(name.equals("gx03")){display_name = "搞笑3";}
        if(name.equals("hlly")){display_name = "哈利路亚";}
        if(name.equals("hhs01")){display_name = "欢呼声01";}
        if(name.equals("hhs02")){display_name = "欢呼声02";}
        if(name.equals("hhzs")){display_name = "欢呼掌声";}
        if(name.equals("hktx")){display_name = "欢快特效";}
        if(name.equals("jqss")){display_name = "机枪扫射";}
        if(name.equals("jlzs")){display_name = "激烈掌声";}
        if(name.equals("jcqm")){display_name = "急促敲门";}
        if(name.equals("jjtx")){display_name = "急救特效";}
        if(name.equals("kts01")){display_name = "卡通01";}
        if(name.equals("kts02")){display_name = "卡通02";}
        if(name.equals("kts03")){display_name = "卡通03";}
        // Exact equality keeps near keys apart: "qz" matches only its own branch above, never
        // "qz2" or "qzxs", so getDisplayName2("qz2") returns "亲嘴2".
        if(name.equals("qz2")){display_name = "亲嘴2";}
        if(name.equals("qwzs")){display_name = "轻微掌声";}
        if(name.equals("sjrx")){display_name = "神经热线";}
        if(name.equals("sytx")){display_name = "使用特效";}
        // "wyfg" and "qwzs" are also keys of getDisplayName with the same labels, so these two
        // keys give the same result from either method.
        if(name.equals("wyfg")){display_name = "乌鸦飞过";}
        if(name.equals("xhrxs")){display_name = "小黄人笑声";}
        if(name.equals("xtsy")){display_name = "心跳声音";}
        if(name.equals("xyxs")){display_name = "星爷笑声";}
        if(name.equals("yhdd")){display_name = "要厚道点";}
        if(name.equals("ymfq4")){display_name = "幽默风趣4";}
        // Returns null for any key not listed above, including "" and underscored keys such as
        // "_wyfg" that only getDisplayNameG9p knows.
        return display_name;
    }

    /**
     * Looks up labels for a second fixed key set, also without an underscore prefix. No key here
     * repeats, so at most one assignment happens. A null name throws NullPointerException at the
     * first equals call, and an unmatched key returns null. Some labels equal the key apart from
     * case, e.g. "ko" gives "KO" and "wowwww" gives "wowwww".
     */
    public static String getDisplayName(String name)
    {
        String display_name = null;
        if(name.equals("ko")){display_name = "KO";}
        if(name.equals("what")){display_name = "What";}
        if(name.equals("wowwww")){display_name = "wowwww";}
        if(name.equals("yoho")){display_name = "YOHO";}
        if(name.equals("aou")){display_name = "啊偶";}
        if(name.equals("bishisheng")){display_name = "鄙视声";}
        if(name.equals("bianshengzhuang")){display_name = "变身装";}
        // From "chetui" down to "zuihou8miao", every key and label reappears in getDisplayNameG9p
        // with a leading underscore. A label changed here changes only this method's result; its
        // underscored twin there keeps the old label unless it is edited too.
        if(name.equals("chetui")){display_name = "撤退";}
        if(name.equals("chongfeng")){display_name = "冲锋";}
        if(name.equals("daerguang")){display_name = "打耳光";}
        if(name.equals("data")){display_name = "打他";}
        if(name.equals("daxiao")){display_name = "大笑";}
        if(name.equals("deyi")){display_name = "得意";}
        if(name.equals("dnqlx")){display_name = "带你去旅行";}
        if(name.equals("dianguanzhu")){display_name = "点关注";}
        if(name.equals("ddd")){display_name = "叮叮叮";}
        if(name.equals("fengqu1")){display_name = "风趣1";}
        if(name.equals("fengqu4")){display_name = "风趣4";}
        // Different keys may share a label: "ggdqss" here and "ggdqs" in getDisplayName2 both give
        // "尴尬咚呛声", so a label cannot be mapped back to a single key.
        if(name.equals("ggdqss")){display_name = "尴尬咚呛声";}
        if(name.equals("gglm")){display_name = "尴尬落寞";}
        if(name.equals("ganxie")){display_name = "感谢";}
        if(name.equals("xdjxz")){display_name = "下单进行中";}
        if(name.equals("xdjs")){display_name = "下单结束";}
        if(name.equals("xddjs")){display_name = "下单倒计时";}
        if(name.equals("wyfg")){display_name = "乌鸦飞过";}
        if(name.equals("aiyamaya")){display_name = "哎呀妈呀";}
        if(name.equals("wzdbx")){display_name = "我长得不行";}
        if(name.equals("wzsy")){display_name = "无中生有";}
        if(name.equals("bucuoo")){display_name = "不错哟";}
        if(name.equals("readygo")){display_name = "ready go";}
        if(name.equals("itsme")){display_name = "its me";}
        if(name.equals("gxpl")){display_name = "搞笑评论";}
        if(name.equals("gshgy")){display_name = "给生活个耶";}
        if(name.equals("guanzhu")){display_name = "关注";}
        if(name.equals("henduowenhao")){display_name = "很多问号";}
        if(name.equals("hongxiao")){display_name = "哄笑";}
        if(name.equals("hlyjt")){display_name = "后来遇见她";}
        if(name.equals("huanhuzhangsheng")){display_name = "欢呼掌声";}
        if(name.equals("huanying")){display_name = "欢迎";}
        if(name.equals("jihe")){display_name = "集合";}
        if(name.equals("kadian")){display_name = "卡点音效";}
        if(name.equals("zhanshi")){display_name = "来吧展示";}
        if(name.equals("maita")){display_name = "买它";}
        if(name.equals("memeda")){display_name = "么么哒";}
        if(name.equals("nizhenbang")){display_name = "你真棒";}
        if(name.equals("kiss")){display_name = "亲嘴";}
        if(name.equals("qwzs")){display_name = "轻微掌声";}
        if(name.equals("qunzhong")){display_name = "群众笑声";}
        if(name.equals("sa")){display_name = "飒";}
        if(name.equals("shakalaka")){display_name = "沙卡拉卡";}
        if(name.equals("shaonian")){display_name = "少年";}
        if(name.equals("shenglibgm")){display_name = "胜利bgm";}
        if(name.equals("shualiwu")){display_name = "刷礼物";}
        if(name.equals("weidaohaojile")){display_name = "味道好极了";}
        if(name.equals("wotainanle")){display_name = "我太难了";}
        if(name.equals("xiaosheng")){display_name = "笑声";}
        if(name.equals("yaojiayoua")){display_name = "要加油啊";}
        if(name.equals("yiwen")){display_name = "疑问";}
        if(name.equals("yushibuhuang")){display_name = "遇事不慌";}
        if(name.equals("yueliangbushui")){display_name = "月亮不睡";}
        if(name.equals("zaijian")){display_name = "再见";}
        if(name.equals("zhangsheng")){display_name = "掌声";}
        if(name.equals("zuichudeyangzi")){display_name = "最初的样子";}
        if(name.equals("zuihou8miao")){display_name = "最后8秒";}
        // Example: getDisplayName("kiss") returns "亲嘴", while getDisplayName("_kiss") returns null
        // because the underscored form is a key only of getDisplayNameG9p.
        return display_name;
    }

    /**
     * Looks up labels for keys that all start with an underscore, so a key without one, such as
     * "kiss", never matches and returns null. A null name throws NullPointerException at the first
     * equals call. Unlike the other two methods, some keys here are tested more than once. Because
     * the ifs have no else, the last matching assignment decides the result.
     */
    public static String getDisplayNameG9p(String name)
    {
        String display_name = null;
        // The keys in this first group have no unprefixed counterpart in getDisplayName.
        if(name.equals("_bgm")){display_name = "BGM";}
        if(name.equals("_biu")){display_name = "Biu";}
        if(name.equals("_cilicili")){display_name = "c哩c哩";}
        if(name.equals("_duang")){display_name = "Duang";}
        if(name.equals("_giao")){display_name = "giao刷礼物";}
        if(name.equals("_rockyou")){display_name = "Rock you";}
        if(name.equals("_salt")){display_name = "salt神曲";}

        // This block repeats getDisplayName's keys from "chetui" to "zuihou8miao" in the same
        // order, each prefixed with "_" and given the same label. For those keys,
        // getDisplayNameG9p("_" + k) equals getDisplayName(k).
        if(name.equals("_chetui")){display_name = "撤退";}
        if(name.equals("_chongfeng")){display_name = "冲锋";}
        if(name.equals("_daerguang")){display_name = "打耳光";}
        if(name.equals("_data")){display_name = "打他";}
        if(name.equals("_daxiao")){display_name = "大笑";}
        if(name.equals("_deyi")){display_name = "得意";}
        if(name.equals("_dnqlx")){display_name = "带你去旅行";}
        if(name.equals("_dianguanzhu")){display_name = "点关注";}
        if(name.equals("_ddd")){display_name = "叮叮叮";}
        if(name.equals("_fengqu1")){display_name = "风趣1";}
        if(name.equals("_fengqu4")){display_name = "风趣4";}
        if(name.equals("_ggdqss")){display_name = "尴尬咚呛声";}
        if(name.equals("_gglm")){display_name = "尴尬落寞";}
        if(name.equals("_ganxie")){display_name = "感谢";}
        if(name.equals("_xdjxz")){display_name = "下单进行中";}
        if(name.equals("_xdjs")){display_name = "下单结束";}
        if(name.equals("_xddjs")){display_name = "下单倒计时";}
        if(name.equals("_wyfg")){display_name = "乌鸦飞过";}
        // "_aiyamaya" is tested again twice further down with the same label. Each repeat
        // overwrites the result with an identical value, so it stays "哎呀妈呀", but a label edited
        // only on this line would be overwritten by the later repeats.
        if(name.equals("_aiyamaya")){display_name = "哎呀妈呀";}
        if(name.equals("_wzdbx")){display_name = "我长得不行";}
        if(name.equals("_wzsy")){display_name = "无中生有";}
        if(name.equals("_bucuoo")){display_name = "不错哟";}
        if(name.equals("_readygo")){display_name = "ready go";}
        if(name.equals("_itsme")){display_name = "its me";}
        if(name.equals("_gxpl")){display_name = "搞笑评论";}
        if(name.equals("_gshgy")){display_name = "给生活个耶";}
        if(name.equals("_guanzhu")){display_name = "关注";}
        if(name.equals("_henduowenhao")){display_name = "很多问号";}
        if(name.equals("_hongxiao")){display_name = "哄笑";}
        if(name.equals("_hlyjt")){display_name = "后来遇见她";}
        if(name.equals("_huanhuzhangsheng")){display_name = "欢呼掌声";}
        if(name.equals("_huanying")){display_name = "欢迎";}
        if(name.equals("_jihe")){display_name = "集合";}
        if(name.equals("_kadian")){display_name = "卡点音效";}
        if(name.equals("_zhanshi")){display_name = "来吧展示";}
        if(name.equals("_maita")){display_name = "买它";}
        if(name.equals("_memeda")){display_name = "么么哒";}
        if(name.equals("_nizhenbang")){display_name = "你真棒";}
        if(name.equals("_kiss")){display_name = "亲嘴";}
        if(name.equals("_qwzs")){display_name = "轻微掌声";}
        if(name.equals("_qunzhong")){display_name = "群众笑声";}
        if(name.equals("_sa")){display_name = "飒";}
        if(name.equals("_shakalaka")){display_name = "沙卡拉卡";}
        if(name.equals("_shaonian")){display_name = "少年";}
        if(name.equals("_shenglibgm")){display_name = "胜利bgm";}
        if(name.equals("_shualiwu")){display_name = "刷礼物";}
        if(name.equals("_weidaohaojile")){display_name = "味道好极了";}
        if(name.equals("_wotainanle")){display_name = "我太难了";}
        if(name.equals("_xiaosheng")){display_name = "笑声";}
        if(name.equals("_yaojiayoua")){display_name = "要加油啊";}
        if(name.equals("_yiwen")){display_name = "疑问";}
        if(name.equals("_yushibuhuang")){display_name = "遇事不慌";}
        if(name.equals("_yueliangbushui")){display_name = "月亮不睡";}
        if(name.equals("_zaijian")){display_name = "再见";}
        if(name.equals("_zhangsheng")){display_name = "掌声";}
        if(name.equals("_zuichudeyangzi")){display_name = "最初的样子";}
        if(name.equals("_zuihou8miao")){display_name = "最后8秒";}
        // "_ao" gives the same label as getDisplayName's "aou". There is no "_aou" key here, so
        // getDisplayNameG9p("_aou") returns null.
        if(name.equals("_ao")){display_name = "啊偶";}
        if(name.equals("_aiyamaya")){display_name = "哎呀妈呀";}
        if(name.equals("_aiyamaya")){display_name = "哎呀妈呀";}
        if(name.equals("_aiyowoqu")){display_name = "哎哟我去";}
        if(name.equals("_bajiebeixifu")){display_name = "八戒背媳妇";}
        if(name.equals("_babala")){display_name = "吧吧啦";}
        if(name.equals("_baiyang")){display_name = "白羊";}
        if(name.equals("_banquantexiao")){display_name = "版权特效";}
        if(name.equals("_baoxiao")){display_name = "爆笑";}
        if(name.equals("_bishisheng")){display_name = "鄙视声";}
        if(name.equals("_bishitexiao")){display_name = "鄙视特效";}
        // The spelling here is "_bianshenzhuang", while getDisplayName uses "bianshengzhuang".
        // Prefixing that key with "_" therefore matches nothing and returns null.
        if(name.equals("_bianshenzhuang")){display_name = "变身装";}
        if(name.equals("_bianshenzhuangbgm")){display_name = "变身装bgm";}
        if(name.equals("_bianzhuangshuangtoufa")){display_name = "变装爽头发";}
        // "_bucuoyo" and "_bucuoo" above are distinct keys that both return "不错哟".
        if(name.equals("_bucuoyo")){display_name = "不错哟";}
        if(name.equals("_buganxiangxin")){display_name = "不敢相信";}
        if(name.equals("_bujinjinxihuan")){display_name = "不仅仅喜欢";}
        if(name.equals("_bushuinibushui")){display_name = "不睡你不睡";}
        if(name.equals("_zengxiaoxianxiaosheng")){display_name = "曾小贤笑声";}
        if(name.equals("_chiji")){display_name = "吃鸡";}
        if(name.equals("_chuchou")){display_name = "出丑";}
        if(name.equals("_cuodietexiao")){display_name = "搓碟特效";}
        if(name.equals("_dasuiboli")){display_name = "打碎玻璃";}
        // "_data" is also tested in the block above, and both tests assign "打他", so the earlier
        // match is overwritten with an equal value. The same holds for "_maita", "_memeda",
        // "_huanhuzhangsheng", "_qunzhong", "_sa", "_shakalaka", "_weidaohaojile", "_yiwen" and
        // "_zaijian", each tested twice with one label.
        if(name.equals("_data")){display_name = "打他";}
        if(name.equals("_dapao")){display_name = "大炮";}
        if(name.equals("_daidaiwo")){display_name = "带带我";}
        if(name.equals("_dainiqulvxing")){display_name = "带你去旅行";}
        if(name.equals("_debudaowode")){display_name = "得不到我的";}
        if(name.equals("_dierlun")){display_name = "第二轮";}
        if(name.equals("_ding")){display_name = "叮";}
        if(name.equals("_dingdingding")){display_name = "叮叮叮";}
        if(name.equals("_dingzhang")){display_name = "叮-长";}
        if(name.equals("_douladura")){display_name = "都拉dura";}
        if(name.equals("_duanxiao")){display_name = "短笑";}
        if(name.equals("_duorrnxiaosheng")){display_name = "多人笑声";}
        if(name.equals("_feichengwurao")){display_name = "非诚勿扰";}
        if(name.equals("_fengqusheng1")){display_name = "风趣声1";}
        if(name.equals("_fengqusheng2")){display_name = "风趣声2";}
        if(name.equals("_fengqusheng3")){display_name = "风趣声3";}
        if(name.equals("_fengqusheng4")){display_name = "风趣声4";}
        if(name.equals("_fengkuangshitou")){display_name = "疯狂石头";}
        if(name.equals("_gangadonqiangsheng")){display_name = "尴尬咚呛声";}
        if(name.equals("_gaoxiao1")){display_name = "搞笑1";}
        if(name.equals("_gaoxiao2")){display_name = "搞笑2";}
        if(name.equals("_gaoxiao3")){display_name = "搞笑3";}
        if(name.equals("_gaoxiaopinglun")){display_name = "搞笑评论";}
        if(name.equals("_gongnengzhanshi")){display_name = "功能展示";}
        if(name.equals("_guihuo")){display_name = "鬼火";}
        if(name.equals("_haliluya")){display_name = "哈利路亚";}
        if(name.equals("_henzhongyinia")){display_name = "很中意你啊";}
        if(name.equals("_hongbaolaila")){display_name = "红包来啦";}
        if(name.equals("_houlaiyujisnta")){display_name = "后来遇见她";}
        if(name.equals("_huanhusheng1")){display_name = "欢呼声1";}
        if(name.equals("_huanhusheng2")){display_name = "欢呼声2";}
        if(name.equals("_huanhuzhangsheng")){display_name = "欢呼掌声";}
        if(name.equals("_huankuaitexiao")){display_name = "欢快特效";}
        if(name.equals("_huidaozuicu")){display_name = "回到最初";}
        if(name.equals("_jiqiangsaoshe")){display_name = "机枪扫射";}
        if(name.equals("_jiliezhangsheng")){display_name = "激烈掌声";}
        if(name.equals("_jifenxiangcongqian")){display_name = "几分像从前";}
        if(name.equals("_jianxiaosheng")){display_name = "贱笑声";}
        if(name.equals("_jianxiaoshengyin")){display_name = "贱笑声音";}
        if(name.equals("_jieshushenji")){display_name = "结束升级";}
        if(name.equals("_jinggaocuowu")){display_name = "警告错误";}
        if(name.equals("_kadiantexiao")){display_name = "卡点音效";}
        if(name.equals("_katongsheng1")){display_name = "卡通声1";}
        if(name.equals("_katongsheng2")){display_name = "卡通声2";}
        if(name.equals("_katongsheng3")){display_name = "卡通声3";}
        if(name.equals("_kaichang")){display_name = "开场";}
        if(name.equals("_kongkongruye")){display_name = "空空如也";}
        if(name.equals("_kongbuyinxiao")){display_name = "恐怖音效";}
        if(name.equals("_laibazhangshi")){display_name = "来吧展示";}
        if(name.equals("_lailelaodi")){display_name = "来了老弟";}
        if(name.equals("_liangliang")){display_name = "凉凉";}
        if(name.equals("_maita")){display_name = "买它";}
        if(name.equals("_maimengshengyin")){display_name = "卖萌声音";}
        if(name.equals("_memeda")){display_name = "么么哒";}
        if(name.equals("_nanei")){display_name = "拿捏";}
        if(name.equals("_nanrenchijing")){display_name = "男人吃惊";}
        // "_nizhengbang" is a separate key from "_nizhenbang" above. Both return "你真棒", and any
        // other spelling returns null.
        if(name.equals("_nizhengbang")){display_name = "你真棒";}
        if(name.equals("_nvrenjianxiao")){display_name = "女人奸笑";}
        if(name.equals("_paigepengyouquan")){display_name = "拍个朋友圈";}
        if(name.equals("_qingwu")){display_name = "亲吻";}
        if(name.equals("_qingzui")){display_name = "亲嘴";}
        if(name.equals("_qingzui2")){display_name = "亲嘴2";}
        if(name.equals("_qingweizhangsheng")){display_name = "轻微掌声";}
        if(name.equals("_qunzhong")){display_name = "群众笑声";}
        if(name.equals("_sa")){display_name = "飒";}
        if(name.equals("_shakalaka")){display_name = "沙卡拉卡";}
        if(name.equals("_shaonianmengran")){display_name = "少年-梦然";}
        if(name.equals("_shenhuogeigeye")){display_name = "生活给个耶";}
        if(name.equals("_shenminglideguang")){display_name = "生命里的光";}
        if(name.equals("_shiyongtexiao")){display_name = "使用特效";}
        if(name.equals("_tishi")){display_name = "提示";}
        if(name.equals("_tishiyin1")){display_name = "提示音1";}
        if(name.equals("_tishiyin2")){display_name = "提示音2";}
        if(name.equals("_weidaohaojile")){display_name = "味道好极了";}
        if(name.equals("_womenbuyiyang")){display_name = "我们不一样";}
        if(name.equals("_wozhangdebuxing")){display_name = "我长得不行";}
        if(name.equals("_wuyafeiguo")){display_name = "乌鸦飞过";}
        if(name.equals("_xiadandaojishi")){display_name = "下单倒计时";}
        if(name.equals("_xiaodegaisi")){display_name = "小的该死";}
        if(name.equals("_xiaohuangrenxiaosheng")){display_name = "小黄人笑声";}
        if(name.equals("_yaohongdaodian")){display_name = "要厚道点";}
        if(name.equals("_yaoxiangxingziji")){display_name = "要相信自己";}
        if(name.equals("_yemotuo")){display_name = "野摩托";}
        if(name.equals("_yiquxiangshi")){display_name = "一曲相思";}
        if(name.equals("_yiwen")){display_name = "疑问";}
        if(name.equals("_yinxianxiaosheng")){display_name = "阴险笑声";}
        if(name.equals("_younichaotian")){display_name = "有你超甜";}
        if(name.equals("_youqingzhuciren")){display_name = "有请主持人";}
        if(name.equals("_zaijian")){display_name = "再见";}
        if(name.equals("_zeiladeaini")){display_name = "贼拉的爱你";}
        if(name.equals("_zhongjiqiang")){display_name = "重机枪";}
        if(name.equals("_zhouxingcixiao")){display_name = "周星驰笑";}
        if(name.equals("_zuimeideqidai")){display_name = "最美的期待";}

        // Returns the label set by the last matching test, or null when no test matched, including
        // for "" and for any name not starting with "_".
        return display_name;
    }
}
