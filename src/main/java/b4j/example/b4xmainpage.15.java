package b4j.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import javafx.scene.text.TextAlignment;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{


public String _overview_pages_clv_itemclick(int _index,Object _value) throws Exception{
int _selectedindex = 0;
boolean _nodata = false;
int _requestedreadings = 0;
_selectedindex = _index;
// switchObjectToInt gives the position of the first field equal to the index (0 to 3), or -1 for
// no match. If two of these fields hold the same value, the earlier one wins.
switch (BA.switchObjectToInt(_selectedindex,_overview_actions,_overview_realtime,_overview_graph,_overview_settings)) {
case 0: {
_showpage(_actions_page);
 break; }
case 1: {
_showpage(_realtime_numbers_page);
 break; }
case 2: {
_nodata = __c.True;
// The graph view is initialised once, on the first graph request.
if (__c.Not(_graphview.IsInitialized())) { 
_graphview._initialize(ba);
 };
final BA.IterableList group17 = _loggerprofiles;
final int groupLen17 = group17.getSize()
;int index17 = 0;
;
for (; index17 < groupLen17;index17++){
_logger_profile_type _profile = (_logger_profile_type)(group17.Get(index17));
if (_profile.NumReadings>0) { 
_nodata = __c.False;
// Reading counts become a request count, rounded up. For example, 100 readings give ceil(400 /
// 244) = 2, and 61 give exactly 1.
_requestedreadings = (int) (__c.Ceil(_profile.NumReadings*4.0/(double)244));
_requestloggerdata(_command_graphdata,_profile.Id,_requestedreadings);
 };
 }
;
// This stays true when the profile list is empty or every profile reports zero readings, so
// nothing was requested.
if (_nodata) { 
_showmessage("No data on devices.");
 }else {
// The page to come back to is remembered, and the graph page is stored as the target while the
// loading page is shown.
_lastpage = _currentpage;
_targetpage = _graph_page;
_showpage(_loading_page);
 };
 break; }
case 3: {
_previouspage = _currentpage;
_showpage(_app_settings_page);
 break; }
default: {
__c.LogImpl("45373982","Incorrect argument for overview CLV.",0);
 break; }
}
;
return "";
}
public void  _overview_reload_button_click() throws Exception{
ResumableSub_Overview_Reload_Button_Click rsub = new ResumableSub_Overview_Reload_Button_Click(this);
rsub.resume(ba, null);
}
public String  _overview_right_button_click() throws Exception{
// With zero or one logger there is nothing to step to, so the index and view stay unchanged.
if (_loggerprofiles.getSize()<=1) { 
_showmessage("Only one logger is connected");
if (true) return "";
 };
// The summary index is kept as a float but truncated to an int before stepping.
_overview_summary_index = (float) (_stepindex((int) (_overview_summary_index),__c.True,_loggerprofiles.getSize()));
_refreshoverviewdevices();
return "";
}
public String  _drawbatteryindicator(float _percentage,anywheresoftware.b4a.objects.B4XCanvas _target) throws Exception{
float _x = 0f;
float _y = 0f;
float _margin = 0f;
int _textcomponent = 0;
int _strokecomponent = 0;
int _fillcomponent = 0;
float _width = 0f;
float _height = 0f;
float _headwidth = 0f;
float _fontsize = 0f;
String _txt = "";
anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont _txtfont = null;
anywheresoftware.b4a.objects.B4XCanvas.B4XRect _batrect = null;
anywheresoftware.b4a.objects.B4XCanvas.B4XRect _innerrect = null;
anywheresoftware.b4a.objects.B4XCanvas.B4XRect _headrect = null;
anywheresoftware.b4a.objects.B4XCanvas.B4XRect _txtsize = null;
_percentage = _batterypercent(_percentage);
_x = (float) (__c.DipToCurrent((int) (20)));
_y = (float) (__c.DipToCurrent((int) (54)));
_margin = (float) (__c.DipToCurrent((int) (2)));
_textcomponent = _apptheme._getnamedcolor(_themename,_apptheme._primary_text);
_strokecomponent = _apptheme._getnamedcolor(_themename,_apptheme._selection_text);
// Above 40 uses the high colour, below 20 the low one, and 20 to 40 inclusive the mid colour.
if (_percentage>40) { 
_strokecomponent = _apptheme._getnamedcolor(_themename,_apptheme._accent_text);
 }else 
if (_percentage<20) { 
_strokecomponent = _apptheme._getnamedcolor(_themename,_apptheme._success_text);
 };
// The fill is the stroke colour at alpha 127, roughly half transparent.
_fillcomponent = _apptheme._withalpha(_strokecomponent,(int) (127));
_width = (float) (__c.DipToCurrent((int) (50)));
_height = (float) (__c.DipToCurrent((int) (18)));
_headwidth = (float) (__c.DipToCurrent((int) (4)));
_batrect = new anywheresoftware.b4a.objects.B4XCanvas.B4XRect();
_batrect.Initialize(_x,_y,(float) (_x+_width),(float) (_y+_height));
_innerrect = new anywheresoftware.b4a.objects.B4XCanvas.B4XRect();
// The fill is inset by the margin on every side so it sits inside the outline.
_innerrect.Initialize((float) (_batrect.getLeft()+_margin),(float) (_batrect.getTop()+_margin),(float) (_batrect.getRight()-_margin),(float) (_batrect.getBottom()-_margin));
_target.DrawRect(_innerrect,_fillcomponent,__c.True,__c.DipToCurrent((int) (1)));
// the outline stroke is centred on the rectangle's edge
_batrect.setLeft((float) (_batrect.getLeft()+_margin/(double)2));
_batrect.setRight((float) (_batrect.getRight()-_margin/(double)2));
_batrect.setTop((float) (_batrect.getTop()+_margin/(double)2));
_batrect.setBottom((float) (_batrect.getBottom()-_margin/(double)2));
// A stroke as wide as the margin, inset by half of it, puts the outer edge on the original
// rectangle. A 2 dip stroke needs a 1 dip inset.
_target.DrawRect(_batrect,_strokecomponent,__c.False,(float) (_margin));
_headrect = new anywheresoftware.b4a.objects.B4XCanvas.B4XRect();
// The terminal covers the middle third of the body height, just right of the body.
_headrect.Initialize((float) (_x+_width),(float) (_y+_height*1/3.0),(float) (_x+_width+_headwidth),(float) (_y+_height*2/3.0));
_target.DrawRect(_headrect,_strokecomponent,__c.True,__c.DipToCurrent((int) (1)));
_txtfont = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont();
_fontsize = (float) (12);
_txtfont = _generalhelper._createfont((float) (_fontsize),__c.False);
// At most one decimal is shown, so 57.26 gives "57.3%" and 50 gives "50%".
_txt = __c.NumberFormat(_percentage,(int) (1),(int) (1))+"%";
_txtsize = _target.MeasureText(_txt,_txtfont);
// The text is centred on the body. The y value is the baseline, so adding half the text height
// centres it vertically.
_target.DrawText(_txt,_x+_width/(double)2-(_txtsize.getWidth()/(double)2),_y+_height/(double)2+_txtsize.getHeight()/(double)2,_txtfont,_textcomponent,BA.getEnumFromString(TextAlignment.class,"LEFT"));
return "";
}
// moves the index one step and wraps around at both ends
public int  _stepindex(int _old,boolean _forwards,int _maxlength) throws Exception{
int _new = 0;
_new = _old;
if (_forwards) { 
_new = (int) (_new+1);}
else {
_new = (int) (_new-1);};
// maxlength must be at least 1. With 0, stepping backwards returns -1. For example, old 0
// backwards with maxlength 3 gives 2, and old 2 forwards gives 0.
if (_new<0) { 
_new = (int) (_maxlength-1);};
if (_new>_maxlength-1) { 
_new = (int) (0);};
if (true) return _new;
return 0;
}
public String  _populateoverviewlist(b4j.example.customlistview _clv,int _selecteditem) throws Exception{
int _choice = 0;
float _basewidth = 0f;
float _baseheight = 0f;
B4XViewWrapper _itempanel = null;
anywheresoftware.b4a.objects.B4XCanvas _drawtarget = null;
float _topmargin = 0f;
float _sidemargins = 0f;
// The list is cleared first so repeated calls do not duplicate items.
_clv._clear();
{
final int step3 = 1;
final int limit3 = (int) (_num_overview_fields-1);
// One item is built per overview field. With zero fields the list stays empty.
for (_choice = (int) (0) ; (step3 > 0 && _choice <= limit3) || (step3 < 0 && _choice >= limit3); _choice = ((int)(0 + _choice + step3)) ) {
_basewidth = (float) (_clv._asview().getWidth());
_baseheight = (float) (__c.DipToCurrent((int) (100)));
_itempanel = new B4XViewWrapper();
_itempanel = _xui.CreatePanel(ba,"");
_drawtarget = new anywheresoftware.b4a.objects.B4XCanvas();
_topmargin = (float) (__c.DipToCurrent((int) (2)));
_sidemargins = (float) (__c.DipToCurrent((int) (0)));
_itempanel.SetLayoutAnimated((int) (0),(double) (_sidemargins),(double) (__c.DipToCurrent((int) (0))),_basewidth,_baseheight);
// The 2 dip top margin doubles as the border width, with 10 dip corner radius.
_itempanel.SetColorAndBorder(_apptheme._getnamedcolor(_themename,_apptheme._primary_background),_topmargin,_apptheme._getnamedcolor(_themename,_apptheme._primary_background_2),__c.DipToCurrent((int) (10)));
_drawtarget.Initialize(ba,_itempanel);
_drawoverviewitem(_drawtarget,_topmargin,(float) (_itempanel.getWidth()),_selecteditem,_choice);
_clv._add(_itempanel,"");
 }
};
return "";
}
public String  _drawdividerpanel() throws Exception{
B4XViewWrapper _overviewpanel = null;
anywheresoftware.b4a.objects.B4XCanvas _drawtarget = null;
anywheresoftware.b4a.objects.B4XCanvas.B4XRect _rect = null;
_overviewpanel = new B4XViewWrapper();
_overviewpanel = _overview_divider_panel;
_drawtarget = new anywheresoftware.b4a.objects.B4XCanvas();
_drawtarget.Initialize(ba,_overviewpanel);
_rect = new anywheresoftware.b4a.objects.B4XCanvas.B4XRect();
_rect.Initialize(__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (0)),(float) (_overviewpanel.getWidth()),(float) (_overviewpanel.getHeight()));
// The whole panel is filled with the background before the line is drawn over it.
_drawtarget.DrawRect(_rect,_apptheme._getnamedcolor(_themename,_apptheme._primary_background),__c.True,__c.DipToCurrent((int) (1)));
// thin horizontal line through the middle of the panel
_rect.Initialize(__c.DipToCurrent((int) (0)),(float) (_overviewpanel.getHeight()/(double)2-__c.DipToCurrent((int) (1))),(float) (_overviewpanel.getWidth()),(float) (_overviewpanel.getHeight()/(double)2+__c.DipToCurrent((int) (1))));
// The line spans half height minus 1 dip to plus 1 dip. A 20 dip panel gives 9 to 11.
_drawtarget.DrawRect(_rect,_apptheme._getnamedcolor(_themename,_apptheme._primary_text),__c.True,__c.DipToCurrent((int) (1)));
// Invalidate comes before Release, and the canvas is not used afterwards.
_drawtarget.Invalidate();
_drawtarget.Release();
return "";
}
public String  _drawfittedtext(String _txt,float _w,float _h,anywheresoftware.b4a.objects.B4XCanvas _target) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont _txtfont = null;
float _fontsize = 0f;
float _x = 0f;
float _y = 0f;
anywheresoftware.b4a.objects.B4XCanvas.B4XRect _txtsize = null;
int _txtcomponent = 0;
_txtfont = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont();
// The font starts at 18 and drops by 1 per measurement.
_fontsize = (float) (18);
_txtfont = _generalhelper._createfont((float) (_fontsize),__c.True);
_txtcomponent = 0;
_txtcomponent = _apptheme._getnamedcolor(_themename,_apptheme._primary_text);
_x = (float) (__c.DipToCurrent((int) (20)));
_y = (float) (__c.DipToCurrent((int) (22)));
_txtsize = new anywheresoftware.b4a.objects.B4XCanvas.B4XRect();
_txtsize = _target.MeasureText(_txt,_txtfont);
// shrink the font until the text fits into the available width
while (_txtsize.getWidth()+_x+_w*2>=_h) {
_fontsize = (float) (_fontsize-1);
_txtfont = _generalhelper._createfont((float) (_fontsize),__c.True);
_txtsize = _target.MeasureText(_txt,_txtfont);
 }
;
// The text height is added because y is the baseline, keeping the top of the text near y.
_target.DrawText(_txt,_x,(float) (_y+_txtsize.getHeight()),_txtfont,_txtcomponent,BA.getEnumFromString(TextAlignment.class,"LEFT"));
return "";
}
}
