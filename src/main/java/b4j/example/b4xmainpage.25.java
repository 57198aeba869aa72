package b4j.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import javafx.scene.text.TextAlignment;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {

public String  _addwelcomebutton() throws Exception{
// Fills _b4xrect1, which is read on the next line. Without this call the button would use a stale
// or uninitialised rectangle.
_getwelcomebuttondrawingrect();
B4XCanvas canvas_ = _welcomecanvas;
final B4XCanvas.B4XRect lenSq1 = _cliprect;
final B4XCanvas.B4XPath path = new B4XCanvas.B4XPath();
final String textToDraw = "Launch";
final B4XViewWrapper.B4XFont font = _generalhelper._createfont((float) (20),anywheresoftware.b4a.keywords.Common.False);
path.InitializeRoundedRect(lenSq1,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
 // filled button background, then a white outline
canvas_.DrawPath(path,B4XViewWrapper.XUI.Color_ARGB((int) (220),(int) (43),(int) (36),(int) (52)),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
canvas_.DrawPath(path,B4XViewWrapper.XUI.Color_ARGB((int) (255),(int) (255),(int) (255),(int) (255)),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
// The text is measured so that it can be centred by hand. The alignment is LEFT, so the x passed
// in is the left edge of the text.
final B4XCanvas.B4XRect textRect = B4XCanvas.MeasureText(textToDraw,font);
 // text centred in the button, drawn in white
canvas_.DrawText(textToDraw,lenSq1.getLeft()+lenSq1.getWidth()/(double)2-textRect.getWidth()/(double)2,lenSq1.getTop()+lenSq1.getHeight()/(double)2+textRect.getHeight()/(double)2,font,-1,BA.getEnumFromString(TextAlignment.class,"LEFT"));
canvas_.Invalidate();
return "";
}
public String  _drawbackgroundandapplogo() throws Exception{
// Order sets the layering: background and logo first, then the button, then the overlay on top.
_drawbackgroundimage();
_addwelcomebutton();
_drawwelcomefooter();
// Release comes last. Any later drawing needs the canvas initialised again, which happens in
// _drawbackgroundimage.
_welcomecanvas.Release();
return "";
}
public String  _drawbackgroundimage() throws Exception{
final B4XViewWrapper container = _welcome_background_panel;
final B4XCanvas canvas_ = _welcomecanvas;
// Clears the panel before the canvas is initialised on it again, so repeated calls do not stack
// old drawings.
container.RemoveAllViews();
canvas_.Initialize(ba,container);
final B4XViewWrapper.B4XBitmapWrapper background = _backgroundbitmap;
final B4XCanvas.B4XRect rectTarget = new B4XCanvas.B4XRect();
// Both ratios are width over height, so a larger ratio means a wider shape.
final float imageRatio = (float) (background.getWidth()/background.getHeight());
final float containerRatio = (float) (container.getWidth()/container.getHeight());
float drawnWidth;
float drawnHeight;
 // scale the image so it covers the whole panel while keeping its aspect ratio
if (containerRatio<imageRatio) { 
// Wider image than panel: the height is matched and the width grows. For example, a 1600x900 image
// (ratio 1.78) in an 800x600 panel (ratio 1.33) is drawn 1067x600.
drawnWidth = (float) (container.getWidth()*((double) imageRatio/containerRatio));
drawnHeight = (float) (container.getHeight());
}else {
// Taller image than panel: the width is matched and the height grows, so the image still covers
// the whole panel.
drawnWidth = (float) (container.getWidth());
drawnHeight = (float) (container.getHeight()/((double) imageRatio/containerRatio));
}
// Anchored at the top-left corner, so any overflow runs past the right or bottom edge and is cut
// off there.
rectTarget.Initialize(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),drawnWidth,drawnHeight);
canvas_.DrawBitmap(background.getObject(),rectTarget);
canvas_.Invalidate();
// The logo is drawn after the background so that it sits on top of it.
_drawapplogo();
return "";
}
public String  _getwelcomebuttondrawingrect() throws Exception{
final B4XViewWrapper container = _welcome_background_panel;
final int margin = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16));
final float buttonSize = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
final float buttonCenter = (float) (container.getWidth()/2.0);
final float maxWidth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (600));
// Width is capped at 600 dip or the panel width less both margins, whichever is smaller. For
// example, a 400-wide panel at scale 1 gives a 368-wide button spanning 16 to 384.
final float availableWidth = (float) (container.getWidth()-margin*2);
// Rect arguments are left, top, right, bottom. The button is 50 dip tall, with its bottom 16 dip
// above the panel bottom.
final float buttonWidth = (float) anywheresoftware.b4a.keywords.Common.Min(maxWidth,availableWidth);
 // button sits at the bottom of the panel, horizontally centred
_cliprect.Initialize((float) (buttonCenter-buttonWidth/2.0),(float) (container.getHeight()-margin-buttonSize),(float) (buttonCenter+buttonWidth/2.0),(float) (container.getHeight()-margin));
return "";
}
public void  _fs_main_clv_itemclick(int _index,Object _value) throws Exception{
ResumableSub_FS_Main_CLV_ItemClick rsub = new ResumableSub_FS_Main_CLV_ItemClick(this,_index,_value);
rsub.resume(ba, null);
}
public String  _fs_back_button_click() throws Exception{
// The file list is reached from the scan page, so back returns there.
_showpage(_scan_page);
return "";
}
public String  _loadfilelist() throws Exception{
String _dir = "";
String[] _names = null;
B4XViewWrapper _panel = null;
B4XCanvas _c = null;
B4XViewWrapper.B4XFont _font = null;
B4XCanvas.B4XRect _r = null;
float _height = 0f;
_fs_main_clv._clear();
_dir = _getstoragedir(__c.True);
// One row per .json file in the storage folder, sorted by name. Each row's value is its file name.
_names = new java.io.File(_dir).list();
if (_names==null) { 
if (true) return "";};
java.util.Arrays.sort(_names);
for (String _name : _names) {
if (__c.Not(_name.toLowerCase().endsWith(".json"))) { 
continue;};
_height = (float) (__c.DipToCurrent((int) (50)));
_panel = _xui.CreatePanel(ba,"");
_panel.SetLayoutAnimated((int) (0),(double) (__c.DipToCurrent((int) (0))),(double) (__c.DipToCurrent((int) (0))),(float) (_fs_main_clv._asview().getWidth()),_height);
_panel.SetColorAndBorder(_apptheme._getnamedcolor(_themename,_apptheme._primary_background),__c.DipToCurrent((int) (2)),_apptheme._getnamedcolor(_themename,_apptheme._primary_background_2),__c.DipToCurrent((int) (10)));
_c = new B4XCanvas();
_c.Initialize(ba,_panel);
_font = _generalhelper._createfont((float) (16),__c.False);
_r = B4XCanvas.MeasureText(_name,_font);
_c.DrawText(_name,__c.DipToCurrent((int) (12)),(float) (_r.getHeight()+(_height-_r.getHeight())/2.0),_font,_apptheme._getnamedcolor(_themename,_apptheme._primary_text),BA.getEnumFromString(TextAlignment.class,"LEFT"));
_c.Invalidate();
_c.Release();
_fs_main_clv._add(_panel,(Object)(_name));
}
return "";
}
public String  _drawapplogo() throws Exception{
final B4XViewWrapper container = _welcome_background_panel;
final B4XCanvas canvas_ = _welcomecanvas;
final B4XViewWrapper.B4XBitmapWrapper logo = _logobitmap;
final B4XCanvas.B4XRect rectTarget = new B4XCanvas.B4XRect();
float imgWidth = (float) (logo.getWidth());
float imgHeight = (float) (logo.getHeight());
 // shrink the logo to fit inside the panel, keeping its aspect ratio
if (imgWidth>container.getWidth()) { 
final float scale = (float) (container.getWidth()/imgWidth);
imgWidth = (float) (container.getWidth());
imgHeight *= scale;
 };
if (imgHeight>container.getHeight()) { 
final float scale = (float) (container.getHeight()/imgHeight);
imgHeight = (float) (container.getHeight());
imgWidth *= scale;
 };
// After fitting, the logo is drawn at 1/1.2 of the fitted size. For example, a 1200x400 logo in a
// 600x800 panel fits to 600x200 and is drawn 500x167, centred, with its top at 100.
final float logoWidth = (float) (imgWidth/1.2);
final float logoHeight = (float) (imgHeight/1.2);
final float logoCenter = (float) (container.getWidth()/2.0);
final float logoTop = (float) (container.getHeight()/8.0);
rectTarget.Initialize((float) (logoCenter-logoWidth/2.0),logoTop,(float) (logoCenter+logoWidth/2.0),logoTop+logoHeight);
canvas_.DrawBitmap(logo.getObject(),rectTarget);
canvas_.Invalidate();
return "";
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Only B4XPAGE_CREATED is routed here. Every other name returns SubNotFound.
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
return _b4xpage_created((B4XViewWrapper) args[0]);
}
return BA.SubDelegator.SubNotFound;
}
public static class ResumableSub_AnimateGraphZoom extends BA.ResumableSub {
public ResumableSub_AnimateGraphZoom(b4j.example.b4xmainpage parent) {
this.parent = parent;
}
b4j.example.b4xmainpage parent;
long _currenttime = 0L;
long _timestep = 0L;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;}
case 0:
//C
this.state = 1;
_currenttime = DateTime.getNow();
_timestep = _currenttime;
if (true) break;

case 1:
//loops for five seconds from the start
this.state = 8;
// _currenttime is fixed at the start, so the loop ends once five seconds have passed since it
// began.
if (_currenttime>DateTime.getNow()-5000) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
// Zooms by 10 around the horizontal centre of the graph panel. This runs on every pass, about
// every 10 ms plus the time the zoom takes.
parent._graphview.zoomAt(10,parent._graph_main_panel.getWidth()/(double)2);
if (true) break;

case 4:
//if
this.state = 7;
if (DateTime.getNow()>_timestep) { 
this.state = 6;
}if (true) break;

case 6:
//switches to the next theme every 300 ms
this.state = 7;
// _timestep advances from its previous value, not from the current time. After a stall, several
// theme switches fire on consecutive passes until it catches up.
_timestep = (long) (_timestep+300);
// The next index wraps modulo _num_themes - 1. With 4 themes the index cycles through 0, 1 and 2.
parent._setthemename(parent._apptheme._getpalettename((parent._apptheme._findpaletteindex(parent._themename)+1)%(parent._apptheme._num_themes-1)));
parent._applytheme();
parent._showpage(parent._currentpage);
if (true) break;

case 7:
//C
this.state = 1;
// Yields for 10 ms so the UI can redraw between steps. Execution resumes in state 9 and goes back
// to the time check.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (10));
this.state = 9;
return;
case 9:
//C
this.state = 1;
;
 if (true) break;

case 8:
//C
this.state = -1;
;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.Null);
return;

            }
        }
    }
}
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(b4j.example.b4xmainpage parent) {
this.parent = parent;
}
b4j.example.b4xmainpage parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;}
case 0:
//C
this.state = 1;
// Yes is the positive response. Any other answer, including dismissing the dialog, falls through
// and returns False.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(parent._showmessageyesno("Close App?","Yes","No")));
this.state = 5;
return;
case 5:
//C
this.state = 1;
_result = (Integer) result[0];
;
if (true) break;

case 1:
//if
this.state = 4;
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
// Device cleanup runs only when closing is confirmed. True lets the page close, and False cancels
// the close.
parent._cleanupdeviceslist();
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);return;};
 if (true) break;

case 4:
//C
this.state = -1;
;
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);return;};
if (true) break;

            }
        }
    }
}
public static class ResumableSub_FS_Main_CLV_ItemClick extends BA.ResumableSub {
public ResumableSub_FS_Main_CLV_ItemClick(b4j.example.b4xmainpage parent,int _index,Object _value) {
this.parent = parent;
this._index = _index;
this._value = _value;
}
b4j.example.b4xmainpage parent;
int _index;
Object _value;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
return;}
case 0:
//C
this.state = 1;
// Open maps to the positive response and Delete to the negative one. Any other response, such as
// cancel, ends the sub with no action.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(parent._showmessageyesno(BA.ObjectToString(_value),"Open","Delete")));
this.state = 19;
return;
case 19:
//C
this.state = 1;
_result = (Integer) result[0];
;
if (true) break;

case 1:
//if
this.state = 18;
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 3;
}else if(_result==parent._xui.DialogResponse_Negative) { 
this.state = 5;
}else {
this.state = 17;
}if (true) break;

case 3:
//opens the selected file
this.state = 18;
// Stores the full path of the chosen file, then leaves the file screen through the back-button
// handler.
parent._selectedfilepath = File.Combine(parent._getstoragedir(parent.__c.True),BA.ObjectToString(_value));
parent._fs_back_button_click();
 if (true) break;

case 5:
//C
this.state = 6;
if (true) break;

case 6:
//the preferences file must not be deleted
this.state = 9;
// Compared as an object against the preferences file name, so only an exact name match is
// protected.
if (_value.equals((Object)(parent._pref_file_name))) { 
this.state = 8;
}if (true) break;

case 8:
//C
this.state = 9;
parent._showmessage("Reserved Filename! Not deleting.");
if (true) return ;
 if (true) break;

case 9:
//asks again before deleting
this.state = 10;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(parent._showmessageyesno(BA.ObjectToString(_value)+anywheresoftware.b4a.keywords.Common.CRLF+"Delete?","Delete","No")));
this.state = 20;
return;
case 20:
//C
this.state = 10;
_result = (Integer) result[0];
;
if (true) break;

case 10:
//if
this.state = 15;
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
//C
this.state = 15;
// Runs only after the second confirmation. The list is then reloaded so the deleted entry
// disappears.
File.Delete(parent._getstoragedir(parent.__c.True),BA.ObjectToString(_value));
parent._loadfilelist();
 if (true) break;

case 14:
//C
this.state = 15;
if (true) return ;
 if (true) break;

case 15:
//C
this.state = 18;
;
 if (true) break;

case 17:
//C
this.state = 18;
if (true) return ;
 if (true) break;

case 18:
//C
this.state = -1;
;
if (true) break;

            }
        }
    }
}
}
