package b4j.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import javafx.scene.text.TextAlignment;

/**
 * Main page. Every page layout is loaded into one root panel, and each page's views are kept in an
 * Object array so pages can be swapped by index.
 */
public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	public anywheresoftware.b4a.keywords.Common __c = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _rootpanel = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
	public String[] _layoutfiles = null;
	public int _welcome_page = 0;
	public int _scan_page = 0;
	public String[] _app_settings_titles = null;
	public Object[] _mainargs = null;
	public b4j.example.units _unitshelper = null;
	public b4j.example.prefs _prefshelper = null;
	public Object[] _welcomeargs = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _welcome_background_panel = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _backgroundbitmap = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _logobitmap = null;
	public Object[] _canvasargs = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _scan_multipurpose_button = null;
	public b4j.example.customlistview _scan_device_clv = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _scan_settings_button = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _scan_title_label = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _scan_back_button = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _scan_deselect_button = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _scan_open_button = null;
	public anywheresoftware.b4a.objects.collections.List _scanneddevices = null;
	public b4j.example.loggersettings _loggersettings = null;
	public Object[] _fileselectargs = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _fs_back_button = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _fs_title_label = null;
	public b4j.example.customlistview _fs_main_clv = null;
	public Object[] _loadingargs = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _loading_progress_panel = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _loading_title_label = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _loading_description_label = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _loading_cancel_button = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _loading_percentage_label = null;
	public Object[] _overviewargs = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _overview_title_label = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _overview_back_button = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _overview_right_button = null;
	public b4j.example.customlistview _overview_device_clv = null;
	public b4j.example.customlistview _overview_pages_clv = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _overview_reload_button = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _overview_divider_panel = null;
	public Object[] _graphargs = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _graph_title_panel = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _graph_left_panel = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _graph_main_panel = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _graph_right_panel = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _graph_bottom_panel = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _graph_back_button = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _graph_more_button = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _graph_pause_button = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _graph_save_button = null;
	public Object[] _realtimeargs = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _rn_back_button = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _rn_title_label = null;
	public b4j.example.customlistview _rn_main_clv = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _rn_graph_button = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _rn_settings_button = null;
	public Object[] _actionsettingsargs = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _as_title_label = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _as_back_button = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _as_filler_panel = null;
	public b4j.example.customlistview _as_pages_clv = null;
	public Object[] _calibrateunitsargs = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _cu_title_label = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _cu_back_button = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _cu_description_label = null;
	public b4j.example.customlistview _cu_channel_clv = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _cu_channel_label = null;
	public b4j.example.customlistview _cu_unit_clv = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _cu_unit_label = null;
	public b4j.example.customlistview _look_palette_clv = null;
	public b4j.example.theme _apptheme = null;
	public b4j.example.general _generalhelper = null;
	public String _themename = "";

	// Fills the action settings list with one row per title: the title on the left, a ">" on the right.
	public String _buildactionsettingslist() throws Exception {
		// Clearing first lets this be called again without duplicating rows.
		_as_pages_clv._clear();
		_xui = new B4XViewWrapper.XUI();
		// One row per title; an empty array leaves the list empty. actionTitles must be set before
		// this runs.
		for (String title : _app_settings_titles) {
			B4XViewWrapper row = _xui.CreatePanel(ba, "");
			B4XCanvas canvas = new B4XCanvas();
			// Rows take the list's width at build time, so they must be rebuilt for a new width to
			// apply.
			float width = (float) _as_pages_clv._asview().getWidth();
			float height = Common.DipToCurrent(38);
			float border = Common.DipToCurrent(2);
			float radius = Common.DipToCurrent(10);
			float padding = Common.DipToCurrent(10);
			row.SetLayoutAnimated(0, Common.DipToCurrent(0), Common.DipToCurrent(0), width, height);
			row.SetColorAndBorder(_apptheme._getnamedcolor(_themename, _apptheme._primary_background), border,
					_apptheme._getnamedcolor(_themename, _apptheme._primary_background_2), radius);
			canvas.Initialize(ba, row);
			float fontSize = 16.0F;
			B4XViewWrapper.B4XFont font = _generalhelper._createfont(fontSize, false);
			B4XCanvas.B4XRect titleRect = canvas.MeasureText(title, font);
			// DrawText takes the baseline as y, so the text height plus half the leftover space
			// centres the title vertically. With a 38 dip row and 20 dip of text, y = 20 + 9 = 29,
			// leaving 9 above and 9 below.
			canvas.DrawText(title, padding + border, titleRect.getHeight() + (height - titleRect.getHeight()) / 2.0, font,
					_apptheme._getnamedcolor(_themename, _apptheme._primary_text), BA.getEnumFromString(TextAlignment.class, "LEFT"));
			canvas.Invalidate();
			canvas.Release();
			B4XCanvas.B4XRect arrowRect = canvas.MeasureText(">", font);
			// The arrow is drawn left-aligned, so x is its left edge. Subtracting its width puts
			// its right edge padding + border inside the row, mirroring the title's left inset.
			// With width 300, border 2, padding 10 and an 8 wide arrow, x = 280 and it ends 12
			// from the edge.
			canvas.DrawText(">", width - border - padding - arrowRect.getWidth(),
					arrowRect.getHeight() + (height - arrowRect.getHeight()) / 2.0, font,
					_apptheme._getnamedcolor(_themename, _apptheme._primary_text), BA.getEnumFromString(TextAlignment.class, "LEFT"));
			_as_pages_clv._add(row, "");
		}
		return "";
	}

	/**
	 * Starts the close-request resumable sub, which runs until its first wait. The wrapper lets
	 * the caller wait for its result.
	 */
	public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception {
		ResumableSub_B4XPage_CloseRequest closeRequest = new ResumableSub_B4XPage_CloseRequest(this);
		closeRequest.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), closeRequest);
	}

	public void _complete(int result) throws Exception {}

	public String _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root) throws Exception{
_rootpanel = _root;
// Load every layout once so that all designer views are bound to their fields.
for (int i = 0; i <= _layoutfiles.length - 1; i++) {
_rootpanel.LoadLayout(_layoutfiles[i],ba);
}
// The detached views stay referenced by their fields, so the arrays below still reach pages that
// are not attached to rootPanel.
_rootpanel.RemoveAllViews();
_rootpanel.LoadLayout(_layoutfiles[_scan_page],ba);
_welcomeargs = new Object[]{_welcome_background_panel.getObject()};
// List views appear as their base view here and in lookArgs, but as the list object itself in the
// other arrays. Code reading an entry must expect the matching type.
_canvasargs = new Object[]{_scan_multipurpose_button.getObject(),_scan_device_clv._getbase().getObject(),_scan_settings_button.getObject(),_scan_title_label.getObject(),_scan_back_button.getObject(),_scan_deselect_button.getObject(),_scan_open_button.getObject()};
_fileselectargs = new Object[]{_fs_back_button.getObject(),_fs_title_label.getObject(),_fs_main_clv};
_loadingargs = new Object[]{_loading_progress_panel.getObject(),_loading_title_label.getObject(),_loading_description_label.getObject(),_loading_cancel_button.getObject(),_loading_percentage_label.getObject()};
_overviewargs = new Object[]{_overview_title_label.getObject(),_overview_back_button.getObject(),_overview_right_button.getObject(),_overview_device_clv,_overview_pages_clv,_overview_reload_button.getObject(),_overview_divider_panel.getObject()};
_graphargs = new Object[]{_graph_title_panel.getObject(),_graph_left_panel.getObject(),_graph_main_panel.getObject(),_graph_right_panel.getObject(),_graph_bottom_panel.getObject(),_graph_back_button.getObject(),_graph_more_button.getObject(),_graph_pause_button.getObject(),_graph_save_button.getObject()};
_realtimeargs = new Object[]{_rn_back_button.getObject(),_rn_title_label.getObject(),_rn_main_clv,_rn_graph_button.getObject(),_rn_settings_button.getObject()};
_actionsettingsargs = new Object[]{_as_title_label.getObject(),_as_back_button.getObject(),_as_filler_panel.getObject(),_as_pages_clv};
_calibrateunitsargs = new Object[]{_cu_title_label.getObject(),_cu_back_button.getObject(),_cu_description_label.getObject(),_cu_channel_clv,_cu_channel_label.getObject(),_cu_unit_clv,_cu_unit_label.getObject()};
_lookargs = new Object[]{_look_palette_clv._getbase().getObject(),_look_back_button.getObject(),_look_title_label.getObject()};
_updateargs = new Object[]{_update_title_label.getObject(),_update_back_button.getObject(),_update_current_version_label.getObject(),_update_url_label.getObject(),_update_photo_panel.getObject(),_update_open_browser_button.getObject()};
_equationviews = new Object[]{_ps_eq_back_button.getObject(),_ps_eq_title_label.getObject(),_ps_eq_help_button.getObject(),_ps_eq_main_clv,_ps_eq_description_textfield.getObject(),_ps_eq_config_panel.getObject(),_ps_eq_type_textfield.getObject(),_ps_eq_unit_textfield.getObject(),_ps_eq_offset_textfield.getObject(),_ps_eq_multiplier_textfield.getObject(),_ps_eq_filter_label.getObject(),_ps_eq_filter_panel.getObject(),_ps_eq_commit_button.getObject()};
_equationhelpviews = new Object[]{_ps_eq_h_back_button.getObject(),_ps_eq_h_title_label.getObject(),_ps_eq_h_description_label.getObject()};
_actionsargs = new Object[]{_actions_title_label.getObject(),_actions_main_clv,_actions_back_button.getObject()};
_clearargs = new Object[]{_clear_title_label.getObject(),_clear_back_button.getObject(),_clear_description_label.getObject(),_clear_interval_textfield.getObject(),_clear_swf_switch_panel.getObject(),_clear_confirm_switch_panel.getObject(),_clear_device_clv,_clear_proceed_button.getObject()};
_acviews = new Object[]{_ac_back_button.getObject(),_ac_title_label.getObject(),_ac_description_label.getObject(),_ac_device_clv,_ac_channel_clv,_ac_proceed_button.getObject(),_ac_confirm_switch_panel.getObject()};
_poviews = new Object[]{_po_title_label.getObject(),_po_back_button.getObject(),_po_description_label.getObject(),_po_device_clv,_po_confirm_switch_panel.getObject(),_po_proceed_button.getObject()};
_calibrateargs = new Object[]{_calibrate_title_label.getObject(),_calibrate_back_button.getObject(),_calibrate_description_label.getObject(),_calibrate_proceed_button.getObject(),_calibrate_device_clv,_calibrate_channel_textfield.getObject(),_calibrate_zero_textfield.getObject(),_calibrate_point_textfield.getObject(),_calibrate_span_textfield.getObject()};
_memorysizeargs = new Object[]{_ms_title_label.getObject(),_ms_back_button.getObject(),_ms_description_label.getObject(),_ms_device_clv,_ms_proceed_button.getObject(),_ms_sizes_textfield.getObject(),_ms_sizes_label.getObject(),_ms_confirm_switch_panel.getObject()};
_transmitpowerargs = new Object[]{_tx_title_label.getObject(),_tx_back_button.getObject(),_tx_description_label.getObject(),_tx_device_clv,_tx_proceed_button.getObject(),_tx_power_textfield.getObject(),_tx_power_label.getObject()};
_processsignalargs = new Object[]{_ps_title_label.getObject(),_ps_back_button.getObject(),_ps_description_label.getObject(),_ps_equation_textfield.getObject(),_ps_preview_button.getObject(),_ps_supply_label.getObject(),_ps_supply_panel.getObject(),_ps_input_label.getObject(),_ps_input_panel.getObject(),_ps_timing_label.getObject(),_ps_timing_panel.getObject(),_ps_device_clv,_ps_proceed_button.getObject()};
_thermocoupleargs = new Object[]{_thermocouple_title_label.getObject(),_thermocouple_back_button.getObject(),_thermocouple_description_label.getObject(),_thermocouple_device_clv,_thermocouple_type_label.getObject(),_thermocouple_type_panel.getObject(),_thermocouple_proceed_button.getObject()};
_flashlightargs = new Object[]{_flashlight_title_label.getObject(),_flashlight_back_button.getObject(),_flashlight_description_label.getObject(),_flashlight_device_clv};
// Collects the per-page arrays into one array so a page's views can be looked up as a group.
_mainargs = new Object[]{_welcomeargs,_canvasargs,_fileselectargs,_loadingargs,_overviewargs,_graphargs,_realtimeargs,_actionsettingsargs,_calibrateunitsargs,_lookargs,_updateargs,_equationviews,_equationhelpviews,_actionsargs,_clearargs,_acviews,_poviews,_calibrateargs,_memorysizeargs,_transmitpowerargs,_processsignalargs,_thermocoupleargs,_flashlightargs};
// These helpers are initialized after the views are bound and before _showpage and _loadprefs. The
// row builder reads colors and fonts from _theme and _general.
_unitshelper._initialize(ba);
_prefshelper._initialize(ba);
_apptheme._initialize(ba);
_generalhelper._initialize(ba);
// Both images come from the assets folder and must ship with the app.
_backgroundbitmap = _xui.LoadBitmap(__c.File.getDirAssets(),"SplashBackground.jpg");
_logobitmap = _xui.LoadBitmap(__c.File.getDirAssets(),"Splash.png");
_scanneddevices.Initialize();
_loggersettings._initialize(ba);
_showpage(_welcome_page);
_loadprefs();
_refreshequations();
// The "Manager" prefix routes this object's events to subs named Manager_ on this page.
_bletcp._initialize(ba,this,"Manager");
_timerloop();
_bletcp._start();
return "";
}

public String _b4xpage_resize(int width, int height) throws Exception{
// Only the current page is laid out again; width and height are not read here.
preparePage(_currentpage);
return "";
}
}
