/*
 * Binding base for a details layout with seven icons, twenty-five rows and fifty-three text views,
 * all kept as public final fields so code can reach each view directly. A concrete subclass
 * inflates the layout and passes the views into the constructor by position. The constructor
 * forwards the standard arguments to ViewDataBinding and copies each view into the field of the
 * same name. Seven label views also arrive in the argument list, placed between text arguments, so
 * the subclass must supply arguments in exactly this order. The mTyre variable goes with the
 * abstract setTyre, which the subclass implements.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TyreDetailsBinding2 extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView icon1;
    @NonNull
    public final android.widget.ImageView icon2;
    @NonNull
    public final android.widget.ImageView icon3;
    @NonNull
    public final android.widget.ImageView icon4;
    @NonNull
    public final android.widget.ImageView icon5;
    @NonNull
    public final android.widget.ImageView icon6;
    @NonNull
    public final android.widget.ImageView icon7;
    /**
     * Row fields are declared in text order (row0, row1, row10 to row19, row2, row20 and so on),
     * not numeric order. Declaration order has no effect; the constructor takes rows strictly by
     * number, row0 to row24.
     */
    @NonNull
    public final android.widget.LinearLayout row0;
    @NonNull
    public final android.widget.LinearLayout row1;
    /**
     * row10 to row19 appear here only because of that text ordering. In the constructor they come
     * right after row9.
     */
    @NonNull
    public final android.widget.LinearLayout row10;
    @NonNull
    public final android.widget.LinearLayout row11;
    @NonNull
    public final android.widget.LinearLayout row12;
    @NonNull
    public final android.widget.LinearLayout row13;
    @NonNull
    public final android.widget.LinearLayout row14;
    @NonNull
    public final android.widget.LinearLayout row15;
    @NonNull
    public final android.widget.LinearLayout row16;
    @NonNull
    public final android.widget.LinearLayout row17;
    @NonNull
    public final android.widget.LinearLayout row18;
    @NonNull
    public final android.widget.LinearLayout row19;
    /**
     * row2 is the third row argument in the constructor, even though it is declared after row19.
     */
    @NonNull
    public final android.widget.LinearLayout row2;
    @NonNull
    public final android.widget.LinearLayout row20;
    @NonNull
    public final android.widget.LinearLayout row21;
    @NonNull
    public final android.widget.LinearLayout row22;
    @NonNull
    public final android.widget.LinearLayout row23;
    @NonNull
    public final android.widget.LinearLayout row24;
    /**
     * row3 to row9 follow one after another from here, each declared after the two-digit rows that
     * share its first digit.
     */
    @NonNull
    public final android.widget.LinearLayout row3;
    @NonNull
    public final android.widget.LinearLayout row4;
    @NonNull
    public final android.widget.LinearLayout row5;
    @NonNull
    public final android.widget.LinearLayout row6;
    @NonNull
    public final android.widget.LinearLayout row7;
    @NonNull
    public final android.widget.LinearLayout row8;
    @NonNull
    public final android.widget.LinearLayout row9;
    /**
     * Text fields use the same text ordering: text1, text10 to text19, text2 and so on. The
     * constructor instead takes them by number, text1 to text53, with label arguments placed in
     * between.
     */
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView text1;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView text10;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView text11;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView text12;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView text13;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView text14;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView text15;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView text16;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView text17;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView text18;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView text19;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView text2;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView text20;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView text21;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView text22;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView text23;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView text24;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView text25;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView text26;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView text27;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView text28;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView text29;
    /**
     * From here the pattern repeats: text3 then text30 to text39, text4 then text40 to text49,
     * text5 then text50 to text53, and finally text6 to text9.
     */
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView text3;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView text30;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView text31;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView text32;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView text33;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView text34;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView text35;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView text36;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView text37;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView text38;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView text39;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView text4;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView text40;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView text41;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView text42;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView text43;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView text44;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView text45;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView text46;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView text47;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView text48;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView text49;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView text5;
    /**
     * text50 to text53 are the last four arguments of the constructor, after text49.
     */
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView text50;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView text51;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView text52;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView text53;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView text6;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView text7;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView text8;
    /**
     * text9 is declared last but is the ninth text argument, ahead of every two-digit text.
     */
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView text9;
    // variables
    public app.core.main.utility.device.DeviceViewModel mTyre;

    /**
     * The arguments run: the seven icons, row0 to row24, then text1 to text53 in numeric order.
     * label1 comes after text20, label2 after text27, label3 after text28, label4 after text33,
     * label5 after text35, and label6 and label7 together after text39. Moving any argument shifts
     * every later view into the wrong parameter, and because most share the CustomTextView type,
     * such a slip compiles without error.
     */
    public TyreDetailsBinding2(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull android.widget.ImageView icon1
        , @NonNull android.widget.ImageView icon2
        , @NonNull android.widget.ImageView icon3
        , @NonNull android.widget.ImageView icon4
        , @NonNull android.widget.ImageView icon5
        , @NonNull android.widget.ImageView icon6
        , @NonNull android.widget.ImageView icon7
        , @NonNull android.widget.LinearLayout row0
        , @NonNull android.widget.LinearLayout row1
        , @NonNull android.widget.LinearLayout row2
        , @NonNull android.widget.LinearLayout row3
        , @NonNull android.widget.LinearLayout row4
        , @NonNull android.widget.LinearLayout row5
        , @NonNull android.widget.LinearLayout row6
        , @NonNull android.widget.LinearLayout row7
        , @NonNull android.widget.LinearLayout row8
        , @NonNull android.widget.LinearLayout row9
        , @NonNull android.widget.LinearLayout row10
        , @NonNull android.widget.LinearLayout row11
        , @NonNull android.widget.LinearLayout row12
        , @NonNull android.widget.LinearLayout row13
        , @NonNull android.widget.LinearLayout row14
        , @NonNull android.widget.LinearLayout row15
        , @NonNull android.widget.LinearLayout row16
        , @NonNull android.widget.LinearLayout row17
        , @NonNull android.widget.LinearLayout row18
        , @NonNull android.widget.LinearLayout row19
        , @NonNull android.widget.LinearLayout row20
        , @NonNull android.widget.LinearLayout row21
        , @NonNull android.widget.LinearLayout row22
        , @NonNull android.widget.LinearLayout row23
        , @NonNull android.widget.LinearLayout row24
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView text1
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView text2
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView text3
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView text4
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView text5
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView text6
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView text7
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView text8
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView text9
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView text10
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView text11
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView text12
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView text13
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView text14
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView text15
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView text16
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView text17
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView text18
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView text19
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView text20
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView label1
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView text21
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView text22
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView text23
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView text24
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView text25
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView text26
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView text27
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView label2
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView text28
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView label3
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView text29
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView text30
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView text31
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView text32
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView text33
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView label4
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView text34
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView text35
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView label5
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView text36
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView text37
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView text38
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView text39
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView label6
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView label7
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView text40
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView text41
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView text42
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView text43
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView text44
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView text45
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView text46
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView text47
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView text48
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView text49
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView text50
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView text51
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView text52
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView text53
    ) {
        // Java requires the base ViewDataBinding constructor to run first. localFieldCount tells
        // it how many observable local fields the subclass tracks.
        super(bindingComponent, root, localFieldCount);
        // Each argument goes to the field of the same name; the label arguments have no field in
        // this class.
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.icon5 = icon5;
        this.icon6 = icon6;
        this.icon7 = icon7;
        // Rows are assigned in numeric order, matching the constructor rather than the declaration
        // order above.
        this.row0 = row0;
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.row4 = row4;
        this.row5 = row5;
        this.row6 = row6;
        this.row7 = row7;
        this.row8 = row8;
        this.row9 = row9;
        this.row10 = row10;
        this.row11 = row11;
        this.row12 = row12;
        this.row13 = row13;
        this.row14 = row14;
        this.row15 = row15;
        this.row16 = row16;
        this.row17 = row17;
        this.row18 = row18;
        this.row19 = row19;
        this.row20 = row20;
        this.row21 = row21;
        this.row22 = row22;
        this.row23 = row23;
        this.row24 = row24;
        // Text views are assigned the same way, text1 to text53.
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.text8 = text8;
        this.text9 = text9;
        this.text10 = text10;
        this.text11 = text11;
        this.text12 = text12;
        this.text13 = text13;
        this.text14 = text14;
        this.text15 = text15;
        this.text16 = text16;
        this.text17 = text17;
        this.text18 = text18;
        this.text19 = text19;
        this.text20 = text20;
        // text21 follows label1 in the argument list, but its assignment comes straight after
        // text20 because labels are not copied.
        this.text21 = text21;
        this.text22 = text22;
        this.text23 = text23;
        this.text24 = text24;
        this.text25 = text25;
        this.text26 = text26;
        this.text27 = text27;
        this.text28 = text28;
        this.text29 = text29;
        this.text30 = text30;
        this.text31 = text31;
        this.text32 = text32;
        this.text33 = text33;
        this.text34 = text34;
        this.text35 = text35;
        this.text36 = text36;
        this.text37 = text37;
        this.text38 = text38;
        this.text39 = text39;
        this.text40 = text40;
        this.text41 = text41;
        this.text42 = text42;
        this.text43 = text43;
        this.text44 = text44;
        this.text45 = text45;
        this.text46 = text46;
        this.text47 = text47;
        this.text48 = text48;
        this.text49 = text49;
        this.text50 = text50;
        this.text51 = text51;
        this.text52 = text52;
        // text53 is the last argument and the last assignment. Java requires every final field to
        // be set by here, before the constructor returns.
        this.text53 = text53;
    }

    /**
     * Implemented by the concrete subclass, and null is allowed per the annotation. mTyre is
     * public and not final, so Java leaves it null until something assigns it.
     */
    public abstract void setTyre(@Nullable app.core.main.utility.device.DeviceViewModel Tyre);
}
