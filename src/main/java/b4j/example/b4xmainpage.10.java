package b4j.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;

/**
 * Main page of the app. It swaps whole layouts into rootPanel by page number and tracks device
 * notifications so it can show loading progress before moving on.
 */
public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{

 public anywheresoftware.b4a.keywords.Common __c = null;
public B4XViewWrapper _rootpanel = null;
public String _pref_file_name = "";
public String[] _layoutfiles;
public int _none_page = 0;
public int _scan_page = 0;
public int _loading_page = 0;
public int _graph_page = 0;
public int _realtime_numbers_page = 0;
public int _app_settings_page = 0;
public int _lastpage = 0;
public int _previouspage = 0;
public int _currentpage = 0;
public int _targetpage = 0;
public prefs _prefshelper = null;
public anywheresoftware.b4a.objects.collections.List _notificationtrackers = null;
public anywheresoftware.b4a.objects.collections.List _loggerprofiles = null;
public B4XViewWrapper _loading_progress_panel = null;
public B4XViewWrapper _loading_percentage_label = null;
public float _loadingprogress = 0f;
public B4XViewWrapper _graph_title_panel = null;
public B4XViewWrapper _graph_left_panel = null;
public B4XViewWrapper _graph_main_panel = null;
public B4XViewWrapper _graph_right_panel = null;
public B4XViewWrapper _graph_bottom_panel = null;
public B4XViewWrapper _graph_pause_button = null;
public boolean _graphpaused = false;
public graph _graphview = null;
public b4j.example.b4xmainpage._graph_mouse_type _graphmouse = null;
public b4j.example.b4xmainpage._graph_mouse_type _graph_drag_state = null;
public anywheresoftware.b4a.objects.Timer _polltimer = null;
public customlistview _look_palette_clv = null;
public theme _apptheme = null;
public String _themename = "";

/**
 * Pointer state for the graph panels. Hovering and HoverX/HoverY remember where the pointer last
 * was, and Clicked and LastX/LastY track an active drag.
 */
public static class _graph_mouse_type{
public boolean IsInitialized;
public boolean Clicked;
public double InitX;
public double InitY;
public double LastX;
public double LastY;
public boolean Hovering;
public double HoverX;
public double HoverY;
public void Initialize() {
IsInitialized = true;
Clicked = false;
InitX = 0;
InitY = 0;
LastX = 0;
LastY = 0;
Hovering = false;
HoverX = 0;
HoverY = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Progress of one device command. ExpectedNotifications minus MultipleNotifyCount is the number of
 * notifications still outstanding, for example 10 - 4 = 6.
 */
public static class _notification_tracker_type{
public boolean IsInitialized;
public String Id;
public int Command;
public int MultipleNotifyCount;
public int ExpectedNotifications;
public void Initialize() {
IsInitialized = true;
Id = "";
Command = 0;
MultipleNotifyCount = 0;
ExpectedNotifications = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class ResumableSub_Graph_Title_Panel_MouseClicked extends BA.ResumableSub {
public ResumableSub_Graph_Title_Panel_MouseClicked(b4j.example.b4xmainpage parent,NodeWrapper.MouseEventWrapper _eventdata) {
this.parent = parent;
this._eventdata = _eventdata;
}
b4j.example.b4xmainpage parent;
NodeWrapper.MouseEventWrapper _eventdata;
int _k = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        // State machine: 0 starts the wait and returns, 2 runs when the wait finishes, 1 ends the
        // loop, and -1 means already finished.
        while (true) {
switch (state) {
case -1:
return;

case 0:
this.state = 1;
 // Runs the title panel press handler and resumes once it completes.
parent.__c.WaitFor("complete", ba, this, parent._graph_title_panel_pressevent());
this.state = 2;
return;
case 2:
this.state = 1;
// The value passed back by the finished press handler.
_k = (Integer) result[0];
;
 if (true) break;

case 1:
this.state = -1;
;
 if (true) break;

            }
        }
    }
}
public String  _graph_right_panel_mousedragged (NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
float _zoom_amount = 0f;
// Zooms only while a primary-button drag started in mousepressed is still active.
if (_graph_drag_state.Clicked==anywheresoftware.b4a.keywords.Common.True) { 
 // Vertical drag distance sets the zoom amount, centered on the main panel.
_zoom_amount = (float) ((_eventdata.getY()-_graph_drag_state.LastY)*-1.0);
_graphview.zoomAt(_zoom_amount,_graph_main_panel.getWidth()/(double)2);
// Storing the current position makes the next drag event zoom only by the distance moved since
// this one.
_graph_drag_state.LastX = _eventdata.getX();
_graph_drag_state.LastY = _eventdata.getY();
 };
return "";
}
public String  _graph_right_panel_mouseentered (NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
_graph_drag_state.Hovering = anywheresoftware.b4a.keywords.Common.True;
_graph_drag_state.HoverX = _eventdata.getX();
_graph_drag_state.HoverY = _eventdata.getY();
return "";
}
public String  _graph_right_panel_mouseexited (NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
_graph_drag_state.Hovering = anywheresoftware.b4a.keywords.Common.False;
_graph_drag_state.HoverX = _eventdata.getX();
_graph_drag_state.HoverY = _eventdata.getY();
return "";
}
public String  _graph_right_panel_mousemoved (NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
if (_graph_drag_state.Hovering==anywheresoftware.b4a.keywords.Common.True) { 
_graph_drag_state.HoverX = _eventdata.getX();
_graph_drag_state.HoverY = _eventdata.getY();
 };
return "";
}
public String  _graph_right_panel_mousepressed (NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
// Only the primary button starts a drag.
if (_eventdata.getPrimaryButtonPressed()==anywheresoftware.b4a.keywords.Common.True) { 
_graph_drag_state.Clicked = anywheresoftware.b4a.keywords.Common.True;
_graph_drag_state.InitX = _eventdata.getX();
_graph_drag_state.InitY = _eventdata.getY();
_graph_drag_state.LastX = _eventdata.getX();
_graph_drag_state.LastY = _eventdata.getY();
 };
return "";
}
public String  _graph_right_panel_mousereleased (NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
float _zoom_amount = 0f;
// Handles the release only once the primary button is fully up.
if (anywheresoftware.b4a.keywords.Common.Not(_eventdata.getPrimaryButtonDown())) { 
if (_graph_drag_state.Clicked==anywheresoftware.b4a.keywords.Common.True) { 
_zoom_amount = (float) ((_eventdata.getY()-_graph_drag_state.LastY)*-1.0);
_graphview.zoomAt(_zoom_amount,_graph_main_panel.getWidth()/(double)2);
_graph_drag_state.Clicked = anywheresoftware.b4a.keywords.Common.False;
_graph_drag_state.InitX = _eventdata.getX();
_graph_drag_state.InitY = _eventdata.getY();
_graph_drag_state.LastX = _eventdata.getX();
_graph_drag_state.LastY = _eventdata.getY();
 };
 };
return "";
}
public void  _graph_save_button_click () throws Exception{
ResumableSub_Graph_Save_Button_Click rsub = new ResumableSub_Graph_Save_Button_Click(this);
rsub.resume(ba, null);
}
public Object  _graph_scroll_event (String _eventname,Object[] _args) throws Exception{
anywheresoftware.b4j.object.JavaObject _event = null;
double _deltay = 0;
double _scrollamount = 0;
_event = new anywheresoftware.b4j.object.JavaObject();
_event = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _args[(int) (0)]);
// Only the sign of deltaY is used, so every scroll tick zooms by the same 40 whatever the wheel
// speed.
_deltay = (double)(BA.ObjectToNumber(_event.RunMethod("getDeltaY",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
 // Fixed zoom step in the scroll direction.
_scrollamount = (_deltay>=0 ? 1.0 : -1.0)*40.0;
// Scrolling zooms only while the pointer is over the panel, and centres on the last hover x.
if (_graphmouse.Hovering==anywheresoftware.b4a.keywords.Common.True) { 
_graphview.zoomAt((float) (_scrollamount),_graphmouse.HoverX);
 };
return anywheresoftware.b4a.keywords.Common.Null;
}
public void  _graph_title_panel_mouseclicked (NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
ResumableSub_Graph_Title_Panel_MouseClicked rsub = new ResumableSub_Graph_Title_Panel_MouseClicked(this,_eventdata);
rsub.resume(ba, null);
}
public Common.ResumableSubWrapper  _graph_title_panel_pressevent() throws Exception{
ResumableSub_Graph_Title_Panel_PressEvent rsub = new ResumableSub_Graph_Title_Panel_PressEvent(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public String  _setupgraph() throws Exception{
// The panels passed to initLayout belong to the graph layout, so they exist only after that page
// is shown.
if (_currentpage!=_graph_page) { 
anywheresoftware.b4a.keywords.Common.LogImpl("45570562","Attemped to initialize graph class without loading the page",0);
if (true) return "";
 };
// Prefs are set before initLayout so the layout is built with the saved settings.
_graphview.setPrefs(_prefshelper);
_updatepausebuttontext();
_graphview.initLayout(_themename,_graph_title_panel,_graph_left_panel,_graph_main_panel,_graph_right_panel,_graph_bottom_panel);
return "";
}
public String  _updatepausebuttontext() throws Exception{
// When paused the button offers ">" to resume; when running it offers "||" to pause.
if (_graphpaused==anywheresoftware.b4a.keywords.Common.True) { 
_graph_pause_button.setText(">");
 }else {
_graph_pause_button.setText("||");
 };
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
public String  _loading_cancel_button_click() throws Exception{
_showpage(_scan_page);
return "";
}
/**
 * Moves to the page queued in currentPage once every tracker has received all its expected
 * notifications. An empty tracker list sums to 0 and advances at once.
 */
public String  _advancewhennotificationsdone() throws Exception{
int _i = 0;
anywheresoftware.b4a.BA.IterableList group1;
int index1;
int groupLen1;
int _total_exp_remaining = 0;
b4j.example.b4xmainpage._notification_tracker_type _notif_tracker = null;
_total_exp_remaining = (int) (0);
group1 = _notificationtrackers;
index1 = 0;
groupLen1 = group1.getSize();
while (index1 < groupLen1) {
_notif_tracker = (b4j.example.b4xmainpage._notification_tracker_type)(group1.Get(index1));
index1++;
_total_exp_remaining = (int) (_total_exp_remaining+(_notif_tracker.ExpectedNotifications-_notif_tracker.MultipleNotifyCount));
 }
;
if (_total_exp_remaining==0) { 
// The page is shown before currentPage is reset, so the queued target is used before it is
// cleared. Showing _none_page does nothing.
_showpage(_targetpage);
_targetpage = _none_page;
 };
return "";
}
public String  _updateloadingprogress() throws Exception{
int _total = 0;
int _loaded = 0;
int _i = 0;
anywheresoftware.b4a.BA.IterableList group5;
int index5;
int groupLen5;
int _total_remaining = 0;
b4j.example.b4xmainpage._notification_tracker_type _notif_tracker = null;
anywheresoftware.b4a.BA.IterableList group12;
int index12;
int groupLen12;
b4j.example.b4xmainpage._notification_tracker_type _notif_tracker2 = null;
_total_remaining = (int) (0);
group5 = _notificationtrackers;
index5 = 0;
groupLen5 = group5.getSize();
while (index5 < groupLen5) {
_notif_tracker = (b4j.example.b4xmainpage._notification_tracker_type)(group5.Get(index5));
index5++;
_total_remaining = (int) (_total_remaining+(_notif_tracker.ExpectedNotifications-_notif_tracker.MultipleNotifyCount));
 }
;
// Switches to the loading page only while work is outstanding, and never pulls the user away from
// the realtime numbers page.
if (_currentpage!=_loading_page && _currentpage!=_realtime_numbers_page && _lastpage!=_realtime_numbers_page && _total_remaining>0) { 
_showpage(_loading_page);
 };
_total = (int) (0);
_loaded = (int) (0);
group12 = _notificationtrackers;
index12 = 0;
groupLen12 = group12.getSize();
while (index12 < groupLen12) {
_notif_tracker2 = (b4j.example.b4xmainpage._notification_tracker_type)(group12.Get(index12));
index12++;
_total = (int) (_total+_notif_tracker2.ExpectedNotifications);
_loaded = (int) (_loaded+_notif_tracker2.MultipleNotifyCount);
 }
;
// Percentage of all expected notifications received. For example, trackers expecting 10 and 5 with
// 4 and 2 received give 6/15 = 40%.
_loadingprogress = (float) ((((double)(float)(_loaded)/(float)_total)*100.0));
// The int cast truncates, so 66.7 shows as "66%".
_loading_percentage_label.setText(BA.NumberToString((int) (_loadingprogress))+"%");
_drawprogressbar(_loadingprogress,_loading_progress_panel);
return "";
}
public String  _showpage(int _pagenum) throws Exception{
// _none_page means "no page" and leaves the current layout in place.
if (_pagenum==_none_page) { 
if (true) return "";
 };
// currentPage3 always holds the page currently loaded. layoutFiles is indexed by page number.
_currentpage = _pagenum;
_rootpanel.RemoveAllViews();
_rootpanel.LoadLayout(_layoutfiles[_pagenum],ba);
// The theme has to be applied after LoadLayout because the old views were just removed.
_applytheme();
preparePage(_pagenum);
return "";
}
public String  _loadprefs() throws Exception{
String _folder_path = "";
String _file_path = "";
String _text = "";
_folder_path = _getstoragedir(anywheresoftware.b4a.keywords.Common.True);
// If no prefs file exists, prefsHelper keeps whatever it already held.
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(_folder_path,_pref_file_name))) { 
if (true) return "";
 };
_text = anywheresoftware.b4a.keywords.Common.File.ReadString(_folder_path,_pref_file_name);
_prefshelper.loadText(_text);
return "";
}
public String  _look_back_button_click() throws Exception{
_showpage(_app_settings_page);
return "";
}
public String  _look_palette_clv_itemclick(int _index,Object _value) throws Exception{
_setthemename(_apptheme._getpalettename(_index));
// Reads the name back after saving, so themeName matches the stored preference.
_themename = _getthemename();
_refreshpalette();
return "";
}
public String  _refreshpalette() throws Exception{
_applytheme();
_apptheme._refreshpalettelist(_themename,_look_palette_clv);
return "";
}
public String  _setthemename(String _themename) throws Exception{
_prefshelper.putString(_prefshelper._pref_theme_name,_themename);
_savepreffile();
return "";
}
public void  _manager_allconnected(String[] _ids) throws Exception{
ResumableSub_Manager_AllConnected rsub = new ResumableSub_Manager_AllConnected(this,_ids);
rsub.resume(ba, null);
}
public String  _manager_alldisconnected() throws Exception{
// Clearing only happens on lists that have been initialized.
if (_notificationtrackers.IsInitialized()) { 
_notificationtrackers.Clear();
 };
if (_loggerprofiles.IsInitialized()) { 
_loggerprofiles.Clear();
 };
anywheresoftware.b4a.keywords.Common.LogImpl("43670020","All devices were disconnected",0);
// The page and poll state are reset, and the warning shown, only if the scan page is not already
// open. The status refresh below always runs.
if (_currentpage!=_scan_page) { 
_showpage(_scan_page);
_lastpage = _none_page;
_previouspage = _none_page;
_polltimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_showmessage("Warning: all devices were disconnected. Check TX power and proximity.");
 };
_refreshall();
return "";
}
public void  _manager_bledisabled() throws Exception{
ResumableSub_Manager_BLEDisabled rsub = new ResumableSub_Manager_BLEDisabled(this);
rsub.resume(ba, null);
}
public void  _msgbox_result(int _result) throws Exception{
 // Intentionally empty.
}
}
