/*
 * Holds fourteen named colour palettes. Each palette is a list of twelve ARGB colours, read by
 * role constants, and colours can be looked up by palette index or by palette name. An instance
 * must run _initialize first: it runs class_globals through innerInitialize, then builds the
 * palettes in slot order so that a palette's position in _palettes equals its slot constant. Name
 * lookups go through findpaletteindex, which falls back to DEFAULT_THEME (12) for names it does
 * not find. Hex strings come from colortohex. The list-view helpers draw one preview row per
 * palette, colour the list with the palette the caller names, and on refresh rebuild the rows in
 * place.
 */
package b4j.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4j.objects.FxBA;

import javafx.scene.text.TextAlignment;

/**
 * Every lookup needs an instance on which _initialize has already run, because _palettes is only
 * filled there.
 */
public class theme extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public Common __c = null;
	/**
	 * Slot constants 0 to 13 are used as positions in the temporary palette array built by
	 * _initialize. Palettes are appended in slot order, so a slot value is also that palette's
	 * index in _palettes.
	 */
	public int _slotborder = 0;
	public int _slotaccent = 0;
	public int _slothighlight = 0;
	public int _slotmuted = 0;
	public int _sloterror = 0;
	public int _slotsuccess = 0;
	public int _slotwarning = 0;
	public int _slotselection = 0;
	public int _slothover = 0;
	public int _slotlink = 0;
	public int _slotshadow = 0;
	public int _slotoverlay = 0;
	public int _slotplaceholder = 0;
	public int _slotscrollbar = 0;
	/**
	 * Number of palettes built, 14, which is one more than the highest slot value.
	 */
	public int _num_themes = 0;
	/**
	 * Fallback palette index returned by findpaletteindex. It is set to the placeholder slot, 12.
	 */
	public int _default_theme = 0;
	/**
	 * Colour-role constants 0 to 11 index into each palette's ColorList, which holds exactly
	 * twelve entries after _initialize.
	 */
	public int _primary_background = 0;
	public int _primary_background_2 = 0;
	public int _primary_text = 0;
	public int _secondary_background = 0;
	public int _secondary_text = 0;
	public int _error_text = 0;
	public int _success_text = 0;
	public int _selection_text = 0;
	public int _accent_text = 0;
	public int _warning_text = 0;
	public int _pending_text = 0;
	public int _proceed_text = 0;
	/**
	 * Palettes in the order they were appended. The list stays uninitialized until _initialize
	 * runs, and findpaletteindex checks for that.
	 */
	public anywheresoftware.b4a.objects.collections.List _palettes = null;
	/**
	 * Created in class_globals and initialized in _initialize. It supplies the fonts used when
	 * drawing palette rows.
	 */
	public b4j.example.general _generalhelper = null;
	public b4j.example.dateutils _dateutils = null;
	public b4j.example.cssutils _cssutils = null;
	public b4j.example.main _main = null;
	public b4j.example.b4xpages _b4xpages = null;
	public b4j.example.b4xcollections _b4xcollections = null;
	public b4j.example.xuiviewsutils _xuiviewsutils = null;
/**
 * The ba null check makes this run once per instance. The sub table is loaded once and cached in
 * the static htSubs, so later instances reuse it instead of loading it again.
 */
private void innerInitialize(BA ba) throws Exception {
    if (this.ba == null) {
        this.ba = new FxBA("b4j.example", "b4j.example.theme", this);
        if (htSubs == null) {
            this.ba.loadHtSubs(this.getClass());
            htSubs = this.ba.htSubs;
        }
        this.ba.htSubs = htSubs;
    }
    // in shell mode the globals are set up through reflection, otherwise through the class_globals event
    if (BA.isShellModeRuntimeCheck(this.ba))
        this.getClass().getMethod("_class_globals", theme.class).invoke(this, new Object[] {null});
    else
        this.ba.raiseEvent2(null, true, "class_globals", false);
}
	/**
	 * Shared by all instances of this class. It is filled the first time any instance is
	 * initialized.
	 */
	public static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
/**
 * Must run before the body of _initialize, which reads NUM_THEMES and the slot constants.
 * innerInitialize triggers it either by reflection or by the class_globals event.
 */
public String  _class_globals() throws Exception{
_slotborder = (int) (0);
_slotaccent = (int) (1);
_slothighlight = (int) (2);
_slotmuted = (int) (3);
_sloterror = (int) (4);
_slotsuccess = (int) (5);
_slotwarning = (int) (6);
_slotselection = (int) (7);
_slothover = (int) (8);
_slotlink = (int) (9);
_slotshadow = (int) (10);
_slotoverlay = (int) (11);
_slotplaceholder = (int) (12);
_slotscrollbar = (int) (13);
_num_themes = (int) (14);
// Palette 12 becomes the fallback for names that match no palette.
_default_theme = _slotplaceholder;
_primary_background = (int) (0);
_primary_background_2 = (int) (1);
_primary_text = (int) (2);
_secondary_background = (int) (3);
_secondary_text = (int) (4);
_error_text = (int) (5);
_success_text = (int) (6);
_selection_text = (int) (7);
_accent_text = (int) (8);
_warning_text = (int) (9);
_pending_text = (int) (10);
_proceed_text = (int) (11);
// The list is only constructed here. Initialize is called on it later, in _initialize.
_palettes = new anywheresoftware.b4a.objects.collections.List();
_generalhelper = new b4j.example.general();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// No sub is dispatched by name here: after recording the sender it always returns SubNotFound.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
// Draws a preview row for a palette: its name on a panel coloured with the current theme, and a swatch of some of its colours.
public anywheresoftware.b4a.objects.B4XViewWrapper  _createpaletterow(b4j.example.theme._palettetype _style,String _name,float _width) throws Exception{
// _style supplies the title, swatch and dot colours. _name picks the palette used for the panel
// fill, border and title text, so each row shows one palette framed in the colours of another.
anywheresoftware.b4a.objects.B4XViewWrapper _b4xpanel = null;
B4XCanvas _c = null;
B4XCanvas.B4XRect _r = null;
B4XCanvas.B4XPath _roundedrect = null;
int _bordersize = 0;
b4j.example.b4xmainpage._text_style_type _textstyle = null;
b4j.example.graph._box_dimension_type _b = null;
int _y = 0;
int[] _keys = null;
int _nkeys = 0;
int _ikey = 0;
b4j.example.graph._box_dimension_type _dot = null;
B4XCanvas.B4XRect _measureresult = null;
_b4xpanel = new anywheresoftware.b4a.objects.B4XViewWrapper();
_b4xpanel = B4XViewWrapper.XUI.CreatePanel(ba,BA.ObjectToString(__c.Null));
_c = new B4XCanvas();
_bordersize = __c.DipToCurrent((int) (2));
_b4xpanel.SetLayoutAnimated((int) (0),0,0,_width,__c.DipToCurrent((int) (100)));
// The fill is the named palette's primary background, the border is 2dip of its second background,
// and the corner radius is 10dip.
_b4xpanel.SetColorAndBorder(_getnamedcolor(_name,_primary_background),_bordersize,_getnamedcolor(_name,_primary_background_2),__c.DipToCurrent((int) (10)));
_c.Initialize((anywheresoftware.b4a.BA)(ba),_b4xpanel);
_textstyle = new b4j.example.b4xmainpage._text_style_type();
_textstyle.Initialize();
_textstyle.FontSize = (int) (16);
_textstyle.PaddingLeft = __c.DipToCurrent((int) (10));
_textstyle.PaddingTop = __c.DipToCurrent((int) (10));
_measureresult = _c.MeasureText(_style.Name,_generalhelper._createfont(_textstyle.FontSize,__c.True));
// DrawText takes the baseline as y, so adding the measured height puts the text below the padding
// and border. With 10dip padding and a 2dip border, the baseline sits at 12dip plus the text
// height.
_c.DrawText(_style.Name,_textstyle.PaddingLeft,_textstyle.PaddingTop+_bordersize+_measureresult.getHeight(),_generalhelper._createfont(_textstyle.FontSize,__c.True),_getnamedcolor(_name,_primary_text),BA.getEnumFromString(TextAlignment.class,"LEFT"));
_b = new b4j.example.graph._box_dimension_type();
_r = new B4XCanvas.B4XRect();
_roundedrect = new B4XCanvas.B4XPath();
_b.Left = _textstyle.PaddingLeft;
_b.Top = __c.DipToCurrent((int) (44));
_b.Width = __c.DipToCurrent((int) (170));
_b.Height = __c.DipToCurrent((int) (50));
// B4XRect takes left, top, right and bottom, hence the sums. The swatch spans x 10 to 180dip and y
// 44 to 94dip.
_r.Initialize(_b.Left,_b.Top,_b.Left+_b.Width,_b.Top+_b.Height);
_roundedrect.InitializeRoundedRect(_r,__c.DipToCurrent((int) (10)));
// The colour is looked up by the palette's own name. If two palettes shared a name, this would
// read whichever one findpaletteindex matched last.
_c.DrawPath(_roundedrect,_getnamedcolor(_style.Name,_primary_background_2),__c.True,(float) (1));
_y = 0;
// Four colour roles are shown. _nkeys is 3 because the loop bound is inclusive, which gives
// indices 0 to 3.
_keys = new int[]{_primary_text,_secondary_text,_error_text,_accent_text};
_nkeys = (int) (3);
{
final int step17 = 1;
final int limit17 = _nkeys;
_ikey = (int) (0) ;
for (;_ikey <= limit17 ;_ikey = _ikey + step17 ) {
_dot = new b4j.example.graph._box_dimension_type();
_dot.Height = __c.DipToCurrent((int) (30));
_dot.Width = _dot.Height;
// The 30dip dots start at 20, 60, 100 and 140dip. The last one ends at 170dip, inside the swatch's
// right edge at 180dip.
_dot.Left = (int) (_textstyle.PaddingLeft+__c.DipToCurrent((int) (10))+_ikey*__c.DipToCurrent((int) (40)));
// A top of 54dip centres the dots in the swatch: the dot centre at 54 + 15 = 69dip equals the
// swatch centre at 44 + 50/2.
_dot.Top = __c.DipToCurrent((int) (54));
_c.DrawCircle((float) (_dot.Left+_dot.Width/(double)2),(float) (_dot.Top+_dot.Height/(double)2),(float) (_dot.Height/(double)2),_getnamedcolor(_style.Name,_keys[_ikey]),__c.True,__c.DipToCurrent((int) (1)));
 }
};
// Invalidate commits the drawing to the panel before Release frees the canvas.
_c.Invalidate();
_c.Release();
return _b4xpanel;
}
// Parses a "#RRGGBB" style string, skipping the leading '#'.
public int  _parsehexcolor(String _s) throws Exception{
// The string must be non-empty, since substring(1) throws otherwise. Example: "#1a2b3c" becomes
// "1a2b3c" and then 0x1a2b3c. A six-digit value therefore yields an alpha byte of zero.
return __c.Bit.ParseInt(_s.substring((int) (1)),(int) (16));
}
/**
 * Removes every row from the given list view. The palette data is not touched.
 */
public String  _empty_palette_clv(b4j.example.customlistview _c) throws Exception{
_c._clear();
return "";
}
/**
 * Rebuilds the list from scratch with one row per palette, in _palettes order. Row i therefore
 * shows palette i, which refreshpalettelist relies on when it redraws rows by position.
 */
public String  _populatepalettelist(String _name,b4j.example.customlistview _c) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _b4xpanel = null;
b4j.example.theme._palettetype _palette = null;
_c._clear();
{
final anywheresoftware.b4a.BA.IterableList group12 = _palettes;
final int groupLen12 = group12.getSize()
;int index12 = 0;
;
for (; index12 < groupLen12;index12++){
_palette = (b4j.example.theme._palettetype)(group12.Get(index12));
_b4xpanel = new anywheresoftware.b4a.objects.B4XViewWrapper();
// The width is read from the list view, so each row matches the list's current width.
_b4xpanel = _createpaletterow(_palette,_name,(float) (_c._asview().getWidth()));
_c._add(_b4xpanel,"");
 }
};
// Paints the scroll area's inner panel with the named palette's primary background.
_c._sv.getScrollViewInnerPanel().setColor(_getnamedcolor(_name,_primary_background));
return "";
}
/**
 * Both indices must be in range: after _initialize, _index is 0 to 13 and _colorindex is 0 to 11.
 * Colours are stored as boxed numbers and converted back to int here.
 */
public int  _getpalettecolor(int _index,int _colorindex) throws Exception{
return (int)(BA.ObjectToNumber(((b4j.example.theme._palettetype)_palettes.Get(_index)).ColorList.Get(_colorindex)));
}
/**
 * After _initialize, an unknown name resolves to DEFAULT_THEME (12) through findpaletteindex, so
 * only _colorindex must be valid.
 */
public int  _getnamedcolor(String _name,int _colorindex) throws Exception{
return (int)(BA.ObjectToNumber(((b4j.example.theme._palettetype)_palettes.Get(_findpaletteindex(_name))).ColorList.Get(_colorindex)));
}
public String  _getcolorhex(int _index,int _colorindex) throws Exception{
int _color = 0;
_color = 0;
// The result comes from colortohex, so it has the form "#RRGGBBAA" with alpha last.
return _colortohex(_getpalettecolor(_index,_colorindex));
}
public String  _getnamedcolorhex(String _name,int _colorindex) throws Exception{
// Name resolution falls back to DEFAULT_THEME in the same way as getnamedcolor.
return _getcolorhex(_findpaletteindex(_name),_colorindex);
}
// Returns the index of the palette with the given name, or DEFAULT_THEME if there is none.
public int  _findpaletteindex(String _name) throws Exception{
// The scan does not stop at a match, so with duplicate names the last match wins. Comparison uses
// case-sensitive String.equals: "Dark" gives 1, "dark" gives 12. Before _initialize the list is
// uninitialized and the default is returned without scanning.
int _i = 0;
int _idefault = 0;
_i = 0;
_idefault = _default_theme;
if (__c.Not(_palettes.IsInitialized())) { 
return _idefault;
 };
{
final int step19 = 1;
final int limit19 = (int) (_palettes.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit19 ;_i = _i + step19 ) {
if ((((b4j.example.theme._palettetype)_palettes.Get(_i)).Name).equals(_name)) { 
_idefault = _i;
 };
 }
};
return _idefault;
}
public String  _initialize(anywheresoftware.b4a.BA ba) throws Exception{
// Must come first: it runs class_globals, which sets NUM_THEMES and constructs _palettes and the
// helper used below.
innerInitialize(ba);
int _i = 0;
b4j.example.theme._palettetype _defaultstyle = null;
b4j.example.theme._palettetype[] _defaultstyles = null;
_generalhelper._initialize(this.ba);
_palettes.Initialize();
_i = 0;
// Holds 14 palette objects, indexed by slot constant.
_defaultstyles = new b4j.example.theme._palettetype[_num_themes];
{
int d0 = _defaultstyles.length;
for (int i0 = 0;i0 < d0;i0++) {
_defaultstyles[i0] = new b4j.example.theme._palettetype();
}
}
;
{
final b4j.example.theme._palettetype[] group24 = _defaultstyles;
final int groupLen24 = group24.length
;int index24 = 0;
;
for (; index24 < groupLen24;index24++){
_defaultstyle = group24[index24];
_defaultstyle.Initialize();
// ColorList needs its own Initialize call, because the type's Initialize only constructs the
// wrapper.
_defaultstyle.ColorList.Initialize();
 }
};
// every palette gets 12 empty colour slots, filled below
{
final b4j.example.theme._palettetype[] group26 = _defaultstyles;
final int groupLen26 = group26.length
;int index26 = 0;
;
for (; index26 < groupLen26;index26++){
_defaultstyle = group26[index26];
{
final int step27 = 1;
final int limit27 = (int) (11);
_i = (int) (0) ;
for (;_i <= limit27 ;_i = _i + step27 ) {
// List.Set only replaces existing entries, so these twelve placeholders must exist before the
// colour assignments below.
_defaultstyle.ColorList.Add(__c.Null);
 }
};
 }
};
// Each block fills all twelve roles of one slot and then appends that palette. The order of the
// appends fixes list positions, so Default is at position 0.
_defaultstyles[_slotborder].Name = "Default";
_defaultstyles[_slotborder].ColorList.Set(_primary_background,(int) (0xffffffff));
_defaultstyles[_slotborder].ColorList.Set(_primary_background_2,(int) (0xfff0f0f0));
_defaultstyles[_slotborder].ColorList.Set(_primary_text,(int) (0xff000000));
_defaultstyles[_slotborder].ColorList.Set(_secondary_background,(int) (0xffcccccc));
_defaultstyles[_slotborder].ColorList.Set(_secondary_text,(int) (0xff303030));
_defaultstyles[_slotborder].ColorList.Set(_error_text,(int) (0xff404040));
_defaultstyles[_slotborder].ColorList.Set(_success_text,(int) (0xffffa4a1));
_defaultstyles[_slotborder].ColorList.Set(_selection_text,(int) (0xffa9a9a9));
_defaultstyles[_slotborder].ColorList.Set(_accent_text,(int) (0xff007fff));
_defaultstyles[_slotborder].ColorList.Set(_warning_text,(int) (0xffffffff));
_defaultstyles[_slotborder].ColorList.Set(_pending_text,(int) (0xffffffff));
_defaultstyles[_slotborder].ColorList.Set(_proceed_text,(int) (0xffffffff));
_palettes.Add(_defaultstyles[_slotborder]);
// Position 1, so findpaletteindex("Dark") returns 1.
_defaultstyles[_slotaccent].Name = "Dark";
_defaultstyles[_slotaccent].ColorList.Set(_primary_background,(int) (0xff1a1a1a));
_defaultstyles[_slotaccent].ColorList.Set(_primary_background_2,(int) (0xff303030));
_defaultstyles[_slotaccent].ColorList.Set(_primary_text,(int) (0xffbdbdbd));
_defaultstyles[_slotaccent].ColorList.Set(_secondary_background,(int) (0xff29404c));
_defaultstyles[_slotaccent].ColorList.Set(_secondary_text,(int) (0xffbdbdbd));
_defaultstyles[_slotaccent].ColorList.Set(_error_text,(int) (0xffbdbdbd));
_defaultstyles[_slotaccent].ColorList.Set(_success_text,(int) (0xff5c221e));
_defaultstyles[_slotaccent].ColorList.Set(_selection_text,(int) (0xff797566));
_defaultstyles[_slotaccent].ColorList.Set(_accent_text,(int) (0xff005c29));
_defaultstyles[_slotaccent].ColorList.Set(_warning_text,(int) (0xffbdbdbd));
_defaultstyles[_slotaccent].ColorList.Set(_pending_text,(int) (0xffbdbdbd));
_defaultstyles[_slotaccent].ColorList.Set(_proceed_text,(int) (0xffbdbdbd));
_palettes.Add(_defaultstyles[_slotaccent]);
_defaultstyles[_slothighlight].Name = "Golden Contrast Dark";
_defaultstyles[_slothighlight].ColorList.Set(_primary_background,(int) (0xff404040));
_defaultstyles[_slothighlight].ColorList.Set(_primary_background_2,(int) (0xff4d4d4d));
_defaultstyles[_slothighlight].ColorList.Set(_primary_text,(int) (0xfff2cd88));
_defaultstyles[_slothighlight].ColorList.Set(_secondary_background,(int) (0xff595959));
_defaultstyles[_slothighlight].ColorList.Set(_secondary_text,(int) (0xfff2ba52));
_defaultstyles[_slothighlight].ColorList.Set(_error_text,(int) (0xffbfbfbf));
_defaultstyles[_slothighlight].ColorList.Set(_success_text,(int) (0xfff24949));
_defaultstyles[_slothighlight].ColorList.Set(_selection_text,(int) (0xfff2a950));
_defaultstyles[_slothighlight].ColorList.Set(_accent_text,(int) (0xff66b266));
_defaultstyles[_slothighlight].ColorList.Set(_warning_text,(int) (0xff404040));
_defaultstyles[_slothighlight].ColorList.Set(_pending_text,(int) (0xff404040));
_defaultstyles[_slothighlight].ColorList.Set(_proceed_text,(int) (0xff404040));
_palettes.Add(_defaultstyles[_slothighlight]);
_defaultstyles[_slotmuted].Name = "Cyber Teal";
_defaultstyles[_slotmuted].ColorList.Set(_primary_background,(int) (0xff0d0d0d));
_defaultstyles[_slotmuted].ColorList.Set(_primary_background_2,(int) (0xff202020));
_defaultstyles[_slotmuted].ColorList.Set(_primary_text,(int) (0xfff2f2f2));
_defaultstyles[_slotmuted].ColorList.Set(_secondary_background,(int) (0xff0a4036));
_defaultstyles[_slotmuted].ColorList.Set(_secondary_text,(int) (0xff35d0f2));
_defaultstyles[_slotmuted].ColorList.Set(_error_text,(int) (0xff1df2f2));
_defaultstyles[_slotmuted].ColorList.Set(_success_text,(int) (0xfff27d0c));
_defaultstyles[_slotmuted].ColorList.Set(_selection_text,(int) (0xfff2b705));
_defaultstyles[_slotmuted].ColorList.Set(_accent_text,(int) (0xff0cf25d));
_defaultstyles[_slotmuted].ColorList.Set(_warning_text,(int) (0xff0d0d0d));
_defaultstyles[_slotmuted].ColorList.Set(_pending_text,(int) (0xff0d0d0d));
_defaultstyles[_slotmuted].ColorList.Set(_proceed_text,(int) (0xff0d0d0d));
_palettes.Add(_defaultstyles[_slotmuted]);
_defaultstyles[_sloterror].Name = "Code";
_defaultstyles[_sloterror].ColorList.Set(_primary_background,(int) (0xff23262d));
_defaultstyles[_sloterror].ColorList.Set(_primary_background_2,(int) (0xff363946));
_defaultstyles[_sloterror].ColorList.Set(_primary_text,(int) (0xffd4d4d4));
_defaultstyles[_sloterror].ColorList.Set(_secondary_background,(int) (0xff4a4d59));
_defaultstyles[_sloterror].ColorList.Set(_secondary_text,(int) (0xff9cdcfe));
_defaultstyles[_sloterror].ColorList.Set(_error_text,(int) (0xffce9178));
_defaultstyles[_sloterror].ColorList.Set(_success_text,(int) (0xfff2777a));
_defaultstyles[_sloterror].ColorList.Set(_selection_text,(int) (0xfff8c471));
_defaultstyles[_sloterror].ColorList.Set(_accent_text,(int) (0xffa2d14f));
_defaultstyles[_sloterror].ColorList.Set(_warning_text,(int) (0xff23262d));
_defaultstyles[_sloterror].ColorList.Set(_pending_text,(int) (0xff23262d));
_defaultstyles[_sloterror].ColorList.Set(_proceed_text,(int) (0xff23262d));
_palettes.Add(_defaultstyles[_sloterror]);
_defaultstyles[_slotsuccess].Name = "Everforest Dark";
_defaultstyles[_slotsuccess].ColorList.Set(_primary_background,(int) (0xff2b3339));
_defaultstyles[_slotsuccess].ColorList.Set(_primary_background_2,(int) (0xff323c41));
_defaultstyles[_slotsuccess].ColorList.Set(_primary_text,(int) (0xffd3c6aa));
_defaultstyles[_slotsuccess].ColorList.Set(_secondary_background,(int) (0xff3a454a));
_defaultstyles[_slotsuccess].ColorList.Set(_secondary_text,(int) (0xffa7c080));
_defaultstyles[_slotsuccess].ColorList.Set(_error_text,(int) (0xffe69875));
_defaultstyles[_slotsuccess].ColorList.Set(_success_text,(int) (0xffe67e80));
_defaultstyles[_slotsuccess].ColorList.Set(_selection_text,(int) (0xffdbbc7f));
_defaultstyles[_slotsuccess].ColorList.Set(_accent_text,(int) (0xffa7c080));
_defaultstyles[_slotsuccess].ColorList.Set(_warning_text,(int) (0xff2b3339));
_defaultstyles[_slotsuccess].ColorList.Set(_pending_text,(int) (0xff2b3339));
_defaultstyles[_slotsuccess].ColorList.Set(_proceed_text,(int) (0xff2b3339));
_palettes.Add(_defaultstyles[_slotsuccess]);
_defaultstyles[_slotwarning].Name = "OneHalf Dark";
_defaultstyles[_slotwarning].ColorList.Set(_primary_background,(int) (0xff282c34));
_defaultstyles[_slotwarning].ColorList.Set(_primary_background_2,(int) (0xff313640));
_defaultstyles[_slotwarning].ColorList.Set(_primary_text,(int) (0xffdcdfe4));
_defaultstyles[_slotwarning].ColorList.Set(_secondary_background,(int) (0xff3e4451));
_defaultstyles[_slotwarning].ColorList.Set(_secondary_text,(int) (0xff98c379));
_defaultstyles[_slotwarning].ColorList.Set(_error_text,(int) (0xffe5c07b));
_defaultstyles[_slotwarning].ColorList.Set(_success_text,(int) (0xffe06c75));
_defaultstyles[_slotwarning].ColorList.Set(_selection_text,(int) (0xffe5c07b));
_defaultstyles[_slotwarning].ColorList.Set(_accent_text,(int) (0xff98c379));
_defaultstyles[_slotwarning].ColorList.Set(_warning_text,(int) (0xff282c34));
_defaultstyles[_slotwarning].ColorList.Set(_pending_text,(int) (0xff282c34));
_defaultstyles[_slotwarning].ColorList.Set(_proceed_text,(int) (0xff282c34));
_palettes.Add(_defaultstyles[_slotwarning]);
_defaultstyles[_slotselection].Name = "OneHalf Light";
_defaultstyles[_slotselection].ColorList.Set(_primary_background,(int) (0xfffafafa));
_defaultstyles[_slotselection].ColorList.Set(_primary_background_2,(int) (0xfff0f0f0));
_defaultstyles[_slotselection].ColorList.Set(_primary_text,(int) (0xff383a42));
_defaultstyles[_slotselection].ColorList.Set(_secondary_background,(int) (0xffe5e5e6));
_defaultstyles[_slotselection].ColorList.Set(_secondary_text,(int) (0xff50a14f));
_defaultstyles[_slotselection].ColorList.Set(_error_text,(int) (0xffc18401));
_defaultstyles[_slotselection].ColorList.Set(_success_text,(int) (0xffe45649));
_defaultstyles[_slotselection].ColorList.Set(_selection_text,(int) (0xffc18401));
_defaultstyles[_slotselection].ColorList.Set(_accent_text,(int) (0xff50a14f));
_defaultstyles[_slotselection].ColorList.Set(_warning_text,(int) (0xfffafafa));
_defaultstyles[_slotselection].ColorList.Set(_pending_text,(int) (0xfffafafa));
_defaultstyles[_slotselection].ColorList.Set(_proceed_text,(int) (0xfffafafa));
_palettes.Add(_defaultstyles[_slotselection]);
// Energy, at position 8, reuses Dark's success, selection and accent values.
_defaultstyles[_slothover].Name = "Energy";
_defaultstyles[_slothover].ColorList.Set(_primary_background,(int) (0xff222831));
_defaultstyles[_slothover].ColorList.Set(_primary_background_2,(int) (0xff393e46));
_defaultstyles[_slothover].ColorList.Set(_primary_text,(int) (0xffeeeeee));
_defaultstyles[_slothover].ColorList.Set(_secondary_background,(int) (0xff545a64));
_defaultstyles[_slothover].ColorList.Set(_secondary_text,(int) (0xff00adb5));
_defaultstyles[_slothover].ColorList.Set(_error_text,(int) (0xff00adb5));
_defaultstyles[_slothover].ColorList.Set(_success_text,(int) (0xff5c221e));
_defaultstyles[_slothover].ColorList.Set(_selection_text,(int) (0xff797566));
_defaultstyles[_slothover].ColorList.Set(_accent_text,(int) (0xff005c29));
_defaultstyles[_slothover].ColorList.Set(_warning_text,(int) (0xffeeeeee));
_defaultstyles[_slothover].ColorList.Set(_pending_text,(int) (0xffeeeeee));
_defaultstyles[_slothover].ColorList.Set(_proceed_text,(int) (0xffeeeeee));
_palettes.Add(_defaultstyles[_slothover]);
_defaultstyles[_slotlink].Name = "Squire Dark";
_defaultstyles[_slotlink].ColorList.Set(_primary_background,(int) (0xff2c3e50));
_defaultstyles[_slotlink].ColorList.Set(_primary_background_2,(int) (0xff34495e));
_defaultstyles[_slotlink].ColorList.Set(_primary_text,(int) (0xffecf0f1));
_defaultstyles[_slotlink].ColorList.Set(_secondary_background,(int) (0xff445566));
_defaultstyles[_slotlink].ColorList.Set(_secondary_text,(int) (0xffe74c3c));
_defaultstyles[_slotlink].ColorList.Set(_error_text,(int) (0xfff39c12));
_defaultstyles[_slotlink].ColorList.Set(_success_text,(int) (0xffc0392b));
_defaultstyles[_slotlink].ColorList.Set(_selection_text,(int) (0xfff1c40f));
_defaultstyles[_slotlink].ColorList.Set(_accent_text,(int) (0xff27ae60));
_defaultstyles[_slotlink].ColorList.Set(_warning_text,(int) (0xffecf0f1));
// In this palette pending takes the primary background value, while warning and proceed take the
// primary text value.
_defaultstyles[_slotlink].ColorList.Set(_pending_text,(int) (0xff2c3e50));
_defaultstyles[_slotlink].ColorList.Set(_proceed_text,(int) (0xffecf0f1));
_palettes.Add(_defaultstyles[_slotlink]);
_defaultstyles[_slotshadow].Name = "Hack";
_defaultstyles[_slotshadow].ColorList.Set(_primary_background,(int) (0xff0a0a0a));
_defaultstyles[_slotshadow].ColorList.Set(_primary_background_2,(int) (0xff181818));
_defaultstyles[_slotshadow].ColorList.Set(_primary_text,(int) (0xff33ff33));
_defaultstyles[_slotshadow].ColorList.Set(_secondary_background,(int) (0xff282828));
_defaultstyles[_slotshadow].ColorList.Set(_secondary_text,(int) (0xff00cc00));
_defaultstyles[_slotshadow].ColorList.Set(_error_text,(int) (0xff33ff33));
_defaultstyles[_slotshadow].ColorList.Set(_success_text,(int) (0xffff3333));
_defaultstyles[_slotshadow].ColorList.Set(_selection_text,(int) (0xffffff33));
_defaultstyles[_slotshadow].ColorList.Set(_accent_text,(int) (0xff33ff33));
_defaultstyles[_slotshadow].ColorList.Set(_warning_text,(int) (0xff0a0a0a));
_defaultstyles[_slotshadow].ColorList.Set(_pending_text,(int) (0xff0a0a0a));
_defaultstyles[_slotshadow].ColorList.Set(_proceed_text,(int) (0xff0a0a0a));
_palettes.Add(_defaultstyles[_slotshadow]);
_defaultstyles[_slotoverlay].Name = "Earth Tones Light";
_defaultstyles[_slotoverlay].ColorList.Set(_primary_background,(int) (0xfff2f2f2));
_defaultstyles[_slotoverlay].ColorList.Set(_primary_background_2,(int) (0xffe6e6e6));
_defaultstyles[_slotoverlay].ColorList.Set(_primary_text,(int) (0xff261e18));
_defaultstyles[_slotoverlay].ColorList.Set(_secondary_background,(int) (0xffd7c9a7));
_defaultstyles[_slotoverlay].ColorList.Set(_secondary_text,(int) (0xff59473c));
_defaultstyles[_slotoverlay].ColorList.Set(_error_text,(int) (0xff3a2e26));
_defaultstyles[_slotoverlay].ColorList.Set(_success_text,(int) (0xffcc6666));
_defaultstyles[_slotoverlay].ColorList.Set(_selection_text,(int) (0xffd7ab8c));
_defaultstyles[_slotoverlay].ColorList.Set(_accent_text,(int) (0xff7f9f7f));
_defaultstyles[_slotoverlay].ColorList.Set(_warning_text,(int) (0xfff2f2f2));
_defaultstyles[_slotoverlay].ColorList.Set(_pending_text,(int) (0xff261e18));
_defaultstyles[_slotoverlay].ColorList.Set(_proceed_text,(int) (0xff261e18));
_palettes.Add(_defaultstyles[_slotoverlay]);
// Position 12 equals DEFAULT_THEME, so any unmatched name resolves to this palette.
_defaultstyles[_slotplaceholder].Name = "Crimson Ash Dark";
_defaultstyles[_slotplaceholder].ColorList.Set(_primary_background,(int) (0xff0d0d0d));
_defaultstyles[_slotplaceholder].ColorList.Set(_primary_background_2,(int) (0xff1c1c1c));
_defaultstyles[_slotplaceholder].ColorList.Set(_primary_text,(int) (0xffbfb8b0));
_defaultstyles[_slotplaceholder].ColorList.Set(_secondary_background,(int) (0xff2a2a2a));
_defaultstyles[_slotplaceholder].ColorList.Set(_secondary_text,(int) (0xfff2695c));
_defaultstyles[_slotplaceholder].ColorList.Set(_error_text,(int) (0xfff20505));
_defaultstyles[_slotplaceholder].ColorList.Set(_success_text,(int) (0xfff2695c));
_defaultstyles[_slotplaceholder].ColorList.Set(_selection_text,(int) (0xffbfb8b0));
_defaultstyles[_slotplaceholder].ColorList.Set(_accent_text,(int) (0xff27ae60));
_defaultstyles[_slotplaceholder].ColorList.Set(_warning_text,(int) (0xff0d0d0d));
_defaultstyles[_slotplaceholder].ColorList.Set(_pending_text,(int) (0xff0d0d0d));
_defaultstyles[_slotplaceholder].ColorList.Set(_proceed_text,(int) (0xff0d0d0d));
_palettes.Add(_defaultstyles[_slotplaceholder]);
// The last of the 14 palettes, at position 13. After this append, every array entry has been added
// exactly once.
_defaultstyles[_slotscrollbar].Name = "Twilight Oasis";
_defaultstyles[_slotscrollbar].ColorList.Set(_primary_background,(int) (0xff1e2a3a));
_defaultstyles[_slotscrollbar].ColorList.Set(_primary_background_2,(int) (0xff2c3e50));
_defaultstyles[_slotscrollbar].ColorList.Set(_primary_text,(int) (0xffe0e7e9));
_defaultstyles[_slotscrollbar].ColorList.Set(_secondary_background,(int) (0xff34495e));
_defaultstyles[_slotscrollbar].ColorList.Set(_secondary_text,(int) (0xfff39c12));
_defaultstyles[_slotscrollbar].ColorList.Set(_error_text,(int) (0xff16a085));
_defaultstyles[_slotscrollbar].ColorList.Set(_success_text,(int) (0xffe74c3c));
_defaultstyles[_slotscrollbar].ColorList.Set(_selection_text,(int) (0xfff1c40f));
_defaultstyles[_slotscrollbar].ColorList.Set(_accent_text,(int) (0xff2ecc71));
_defaultstyles[_slotscrollbar].ColorList.Set(_warning_text,(int) (0xffe0e7e9));
_defaultstyles[_slotscrollbar].ColorList.Set(_pending_text,(int) (0xff1e2a3a));
_defaultstyles[_slotscrollbar].ColorList.Set(_proceed_text,(int) (0xff1e2a3a));
_palettes.Add(_defaultstyles[_slotscrollbar]);
return "";
}
// Converts an ARGB colour to a "#RRGGBBAA" string by moving the alpha byte to the end.
public String  _colortohex(int _color) throws Exception{
int _ir = 0;
int _ig = 0;
int _ib = 0;
int _ia = 0;
short _sr = 0;
String _s = "";
anywheresoftware.b4a.agraham.byteconverter.ByteConverter _bc = null;
int[] _ints = null;
byte[] _bytes = null;
_ir = 0;
_ig = 0;
_ib = 0;
_ia = 0;
_sr = 0;
_s = "";
// ir keeps the RGB bits, and ia keeps only the alpha byte, still in the top position.
_ir = __c.Bit.And((int) (0xffffff),_color);
_ia = __c.Bit.And((int) (0xff000000),_color);
_bc = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
_ints = new int[(int) (1)];
;
// Shifting RGB left by 8 frees the low byte for alpha. The unsigned shift matters because a signed
// shift of 0xff000000 would fill with ones and wipe out the RGB bits. Example: 0xff007fff gives
// 0x007fff00 | 0xff = 0x007fffff.
_ints[(int) (0)] = __c.Bit.Or(__c.Bit.ShiftLeft(_ir,(int) (8)),__c.Bit.UnsignedShiftRight(_ia,(int) (24)));
// The single int becomes four bytes, which HexFromBytes writes as eight hex digits after the '#'.
_bytes = _bc.IntsToBytes(_ints);
return "#"+_bc.HexFromBytes(_bytes);
}
/**
 * The index must be 0 to size-1, since List.Get throws otherwise.
 */
public String  _getpalettename(int _index) throws Exception{
return ((b4j.example.theme._palettetype)_palettes.Get(_index)).Name;
}
// Replaces the alpha byte of the colour; alpha values outside 0..255 leave the colour unchanged.
public int  _withalpha(int _color,int _alpha) throws Exception{
// Example: 0xff007fff with alpha 128 keeps 0x007fff and ORs in 0x80000000, giving 0x80007fff. An
// alpha of 256 or -1 returns 0xff007fff unchanged.
if (_alpha<256 && _alpha>=0) { 
return __c.Bit.Or(__c.Bit.And((int) (0xffffff),_color),__c.Bit.ShiftLeft(_alpha,(int) (24)));
 }
return _color;
}
/**
 * Updates rows in place, so the list keeps its items and their heights. An empty list goes to
 * populatepalettelist instead. The list must not hold more rows than _palettes has palettes,
 * because row i is redrawn from palette i.
 */
public String  _refreshpalettelist(String _name,b4j.example.customlistview _c) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.B4XViewWrapper _b4xpanel = null;
if (_c._getsize()==0) { 
_populatepalettelist(_name,_c);
return "";
 };
{
final int step3 = 1;
final int limit3 = (int) (_c._getsize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_b4xpanel = new anywheresoftware.b4a.objects.B4XViewWrapper();
_b4xpanel = _createpaletterow(((b4j.example.theme._palettetype)_palettes.Get(_i)),_name,(float) (_c._asview().getWidth()));
// The height is taken from the existing row panel, so replacing a row keeps its size.
_c._replaceat(_i,_b4xpanel,(int) (_c._getpanel(_i).getHeight()),"");
 }
};
_c._sv.getScrollViewInnerPanel().setColor(_getnamedcolor(_name,_primary_background));
return "";
}
/**
 * A named palette: Name is what findpaletteindex matches, and ColorList holds one boxed colour per
 * role constant.
 */
public static class _palettetype{
public boolean IsInitialized;
public String Name;
public anywheresoftware.b4a.objects.collections.List ColorList;
/**
 * Leaves ColorList constructed but not initialized. Callers must call ColorList.Initialize before
 * adding to it, as _initialize does.
 */
public void Initialize() {
IsInitialized = true;
Name = "";
ColorList = new anywheresoftware.b4a.objects.collections.List();
}
@Override
		public String toString() {
			// Returns a printable form built by the runtime's generic type formatter.
			return BA.TypeToString(this, false);
		}}
}
