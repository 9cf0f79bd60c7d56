/*
 * Holds named groups of integer ids as public static int arrays, one array per group, and has no
 * methods. Within each non-empty array the values are in ascending order. The same value can
 * appear in several groups, for example 2130772153 in both ActionBar and Theme. Code that reads
 * these arrays by position depends on each value's index, so inserting, removing or reordering a
 * value shifts the index of every value after it.
 */
package com.galvimex.andturf;

public final class Styleables {

    /**
     * Holds 27 values. The last one, 2130772153, breaks the run that ends at 2130771999; it sits
     * at index 26 here but at index 48 in Theme, so one value can be found at different indexes in
     * different arrays.
     */
    public static final int[] ActionBar = {
            2130771970, 2130771974, 2130771976, 2130771977, 2130771978, 2130771979,
            2130771980, 2130771981, 2130771982, 2130771983, 2130771984, 2130771985, 2130771986, 2130771987, 2130771988,
            2130771989, 2130771990, 2130771991, 2130771992, 2130771993, 2130771994, 2130771995, 2130771996, 2130771997,
            2130771998, 2130771999, 2130772153
    };
    /**
     * Its single value, 16842931, is also index 0 of LinearLayoutCompat_Layout.
     */
    public static final int[] ActionBarLayout = {
            16842931
    };
    public static final int[] ActionMenuItemView = {
            16843071
    };
    /**
     * Empty, with length 0, so no index can be read from it.
     */
    public static final int[] ActionMenuView = {};
    /**
     * Holds six values, and the first five also occur in ActionBar. There, 2130771979, 2130771980,
     * 2130771984 and 2130771986 sit at indexes 5, 6, 10 and 12 instead of 1 to 4 as here.
     */
    public static final int[] ActionMode = {
            2130771970, 2130771979, 2130771980, 2130771984, 2130771986, 2130772000
    };
    public static final int[] ActivityChooserView = {
            2130772001, 2130772002
    };
    public static final int[] AlertDialog = {
            16842994, 2130772003, 2130772004, 2130772005, 2130772006, 2130772007
    };
    /**
     * 2130772008 is index 1 here and index 4 in TextAppearance.
     */
    public static final int[] AppCompatTextView = {
            16842804, 2130772008
    };
    public static final int[] AsyncImageView = {
            2130772009, 2130772010, 2130772011, 2130772012, 2130772013, 2130772014
    };
    public static final int[] AsyncImageViewWithLoader = {
            2130772015
    };
    public static final int[] ChoiceViewAttrs = {
            2130772016
    };
    public static final int[] PairViewAttrs = {
            2130772017, 2130772018
    };
    /**
     * Shares 16842964, 2130771968 and 2130771973 with SpinnerLikeAttrs; 2130771968 is the smallest
     * of the large values found in any array here.
     */
    public static final int[] ListAttrs = {
            16842948, 16842964, 2130771968, 2130771973, 2130772019, 2130772020, 2130772021,
            2130772022, 2130772023
    };
    public static final int[] SingleIconAttrs = {
            2130772024
    };
    public static final int[] DrawerArrowToggle = {
            2130772025, 2130772026, 2130772027, 2130772028, 2130772029,
            2130772030, 2130772031, 2130772032
    };
    public static final int[] TextIconAttrs = {
            2130772033
    };
    public static final int[] CheckAttrs = {
            2130772034
    };
    public static final int[] ButtonAttrs = {
            2130772035
    };
    public static final int[] PagerTabAttrs = {
            2130772036, 2130772037, 2130772038, 2130772039, 2130772040, 2130772041, 2130772042,
            2130772043
    };
    public static final int[] IndicatorAttrs = {
            2130772044
    };
    public static final int[] ProgressAttrs = {
            2130772045, 2130772046, 2130772047
    };
    public static final int[] SlidingAttrs = {
            2130772048, 2130772049, 2130772050, 2130772051, 2130772052, 2130772053, 2130772054,
            2130772055
    };
    public static final int[] RatingAttrs = {
            2130772056
    };
    public static final int[] SpinnerLikeAttrs = {
            16842964, 2130771968, 2130771972, 2130771973, 2130771975, 2130772057, 2130772058
    };
    public static final int[] SeekAttrs = {
            2130772059, 2130772060, 2130772061
    };
    /**
     * Holds nine values; 2130771983 at index 5 is also ActionBar's index 9.
     */
    public static final int[] LinearLayoutCompat = {
            16842927, 16842948, 16843046, 16843047, 16843048, 2130771983,
            2130772062, 2130772063, 2130772064
    };
    public static final int[] LinearLayoutCompat_Layout = {
            16842931, 16842996, 16842997, 16843137
    };
    /**
     * Both of its values also appear in Spinner, at indexes 5 and 6.
     */
    public static final int[] ListPopupWindow = {
            16843436, 16843437
    };
    /**
     * Five of its six values also occur in MenuItem; 16843232 appears only in this array.
     */
    public static final int[] MenuGroup = {
            16842766, 16842960, 16843156, 16843230, 16843231, 16843232
    };
    /**
     * Holds 17 values: thirteen small ones followed by the run 2130772065 to 2130772068.
     */
    public static final int[] MenuItem = {
            16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231,
            16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130772065, 2130772066, 2130772067, 2130772068
    };
    public static final int[] MenuView = {
            16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057,
            2130772069
    };
    public static final int[] TabLayoutAttrs = {
            2130772070, 2130772071, 2130772072, 2130772073, 2130772074
    };
    /**
     * 16843126 is also Spinner's index 3.
     */
    public static final int[] PopupWindow = {
            16843126, 2130772075
    };
    public static final int[] PopupWindowBackgroundState = {
            2130772076
    };
    /**
     * Holds 17 values: four small ones, then the unbroken run 2130772077 to 2130772089 at indexes
     * 4 to 16.
     */
    public static final int[] SearchView = {
            16842970, 16843039, 16843296, 16843364, 2130772077, 2130772078, 2130772079,
            2130772080, 2130772081, 2130772082, 2130772083, 2130772084, 2130772085, 2130772086, 2130772087, 2130772088,
            2130772089
    };
    public static final int[] MenuAttrs = {
            2130772090, 2130772091, 2130772092, 2130772093
    };
    /**
     * Holds 11 values. They include both ListPopupWindow values, PopupWindow's first value, and
     * 16842964, which ListAttrs, SpinnerLikeAttrs, TitleAttrs and CardAttrs also hold.
     */
    public static final int[] Spinner = {
            16842927, 16842964, 16843125, 16843126, 16843362, 16843436, 16843437,
            2130772094, 2130772095, 2130772096, 2130772097
    };
    public static final int[] SwitchCompat = {
            16843044, 16843045, 16843074, 2130772098, 2130772099, 2130772100,
            2130772101, 2130772102, 2130772103, 2130772104
    };
    public static final int[] TextAppearance = {
            16842901, 16842902, 16842903, 16842904, 2130772008
    };
    public static final int[] BackgroundAttrs = {
            2130772105, 2130772106
    };
    /**
     * Holds 107 values: two small ones, then the unbroken run 2130772107 to 2130772211. A value v
     * from that run is therefore at index v minus 2130772105; for 2130772153 that gives index 48.
     */
    public static final int[] Theme = {
            16842839, 16842926, 2130772107, 2130772108, 2130772109, 2130772110, 2130772111,
            2130772112, 2130772113, 2130772114, 2130772115, 2130772116, 2130772117, 2130772118, 2130772119, 2130772120,
            2130772121, 2130772122, 2130772123, 2130772124, 2130772125, 2130772126, 2130772127, 2130772128, 2130772129,
            2130772130, 2130772131, 2130772132, 2130772133, 2130772134, 2130772135, 2130772136, 2130772137, 2130772138,
            2130772139, 2130772140, 2130772141, 2130772142, 2130772143, 2130772144, 2130772145, 2130772146, 2130772147,
            2130772148, 2130772149, 2130772150, 2130772151, 2130772152, 2130772153, 2130772154, 2130772155, 2130772156,
            2130772157, 2130772158, 2130772159, 2130772160, 2130772161, 2130772162, 2130772163, 2130772164, 2130772165,
            2130772166, 2130772167, 2130772168, 2130772169, 2130772170, 2130772171, 2130772172, 2130772173, 2130772174,
            2130772175, 2130772176, 2130772177, 2130772178, 2130772179, 2130772180, 2130772181, 2130772182, 2130772183,
            2130772184, 2130772185, 2130772186, 2130772187, 2130772188, 2130772189, 2130772190, 2130772191, 2130772192,
            2130772193, 2130772194, 2130772195, 2130772196, 2130772197, 2130772198, 2130772199, 2130772200, 2130772201,
            2130772202, 2130772203, 2130772204, 2130772205, 2130772206, 2130772207, 2130772208, 2130772209, 2130772210,
            2130772211
    };
    public static final int[] TitleAttrs = {
            16842901, 16842904, 16842964, 2130771972, 2130772212, 2130772213, 2130772214,
            2130772215, 2130772216, 2130772217, 2130772218, 2130772219, 2130772220, 2130772221, 2130772222
    };
    /**
     * Holds 21 values; seven of them, 2130771974, 2130771978, 2130771994 to 2130771997 and
     * 2130771999, are also in ActionBar.
     */
    public static final int[] Toolbar = {
            16842927, 16843072, 2130771974, 2130771978, 2130771994, 2130771995, 2130771996,
            2130771997, 2130771999, 2130772223, 2130772224, 2130772225, 2130772226, 2130772227, 2130772228, 2130772229,
            2130772230, 2130772231, 2130772232, 2130772233, 2130772234
    };
    /**
     * ExtraAttrs, HeaderAttrs and FooterAttrs hold the consecutive values 2130772235, 2130772236
     * and 2130772237, one each, at index 0.
     */
    public static final int[] ExtraAttrs = {
            2130772235
    };
    public static final int[] HeaderAttrs = {
            2130772236
    };
    public static final int[] FooterAttrs = {
            2130772237
    };
    public static final int[] CardAttrs = {
            16842964, 2130771972, 2130772238, 2130772239, 2130772240
    };
    public static final int[] FrameAttrs = {
            2130772241
    };
    public static final int[] View = {
            16842752, 16842970, 2130772242, 2130772243, 2130772244, 2130772245, 2130772246
    };
    public static final int[] ImageAttrs = {
            2130772247, 2130772248, 2130772249, 2130772250, 2130772251, 2130772252
    };
    /**
     * Shares 16842960 with MenuGroup and MenuItem, and 16842994 with AlertDialog, where 16842994
     * is index 0.
     */
    public static final int[] ViewStubCompat = {
            16842960, 16842994, 16842995
    };
    /**
     * The five com_facebook_ arrays split the run 2130772253 to 2130772270 into groups of 1, 4, 7,
     * 4 and 2 values; these are the highest values in the class.
     */
    public static final int[] com_facebook_friend_picker_fragment = {
            2130772253
    };
    public static final int[] com_facebook_login_view = {
            2130772254, 2130772255, 2130772256, 2130772257
    };
    public static final int[] com_facebook_picker_fragment = {
            2130772258, 2130772259, 2130772260, 2130772261,
            2130772262, 2130772263, 2130772264
    };
    public static final int[] com_facebook_place_picker_fragment = {
            2130772265, 2130772266, 2130772267, 2130772268
    };
    public static final int[] com_facebook_profile_picture_view = {
            2130772269, 2130772270
    };
}
