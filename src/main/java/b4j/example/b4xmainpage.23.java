package b4j.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.ScrollPaneWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.scene.layout.Pane;

/**
 * Page object for the main window: holds the list views, theme helpers and logger profiles, and
 * restyles every view whenever the theme is applied.
 */
public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {









































    // Tags each list view with its own CustomListView so the theme pass can recognise it.
    public String _tagListViews() throws Exception {
        // Each field must already hold a list view; any that is still null makes this throw
        // partway, leaving the later views untagged.
        this._scan_device_clv._asview().setTag(this._scan_device_clv);
        this._fs_main_clv._asview().setTag(this._fs_main_clv);
        this._overview_pages_clv._asview().setTag(this._overview_pages_clv);
        this._overview_device_clv._asview().setTag(this._overview_device_clv);
        this._rn_main_clv._asview().setTag(this._rn_main_clv);
        this._as_pages_clv._asview().setTag(this._as_pages_clv);
        this._cu_channel_clv._asview().setTag(this._cu_channel_clv);
        this._cu_unit_clv._asview().setTag(this._cu_unit_clv);
        this._look_palette_clv._asview().setTag(this._look_palette_clv);
        this._ps_eq_main_clv._asview().setTag(this._ps_eq_main_clv);
        this._actions_main_clv._asview().setTag(this._actions_main_clv);
        this._clear_device_clv._asview().setTag(this._clear_device_clv);
        this._ac_device_clv._asview().setTag(this._ac_device_clv);
        this._ac_channel_clv._asview().setTag(this._ac_channel_clv);
        this._po_device_clv._asview().setTag(this._po_device_clv);
        this._calibrate_device_clv._asview().setTag(this._calibrate_device_clv);
        this._ms_device_clv._asview().setTag(this._ms_device_clv);
        this._tx_device_clv._asview().setTag(this._tx_device_clv);
        this._ps_device_clv._asview().setTag(this._ps_device_clv);
        this._thermocouple_device_clv._asview().setTag(this._thermocouple_device_clv);
        this._flashlight_device_clv._asview().setTag(this._flashlight_device_clv);
        return "";
    }

    // Applies the current theme's colours and fonts to every view under the root panel.
    public String _applytheme() throws Exception {
        Object spareObject = null;
        B4XViewWrapper view = null;
        customlistview spareCustomListView = null;
        Object spareObject1 = null;
        int spareInt = 0;
        Object spareObject2 = null;
        Object spareObject3 = null;
        Object spareObject4 = null;
        Object spareObject5 = null;
        Object spareObject6 = null;
        int spareInt2 = 0;
        int spareInt3 = 0;
        int spareInt4 = 0;
        int spareInt5 = 0;
        B4XViewWrapper spareView = null;
        BA.IterableList spareIterableList = null;
        int loopIndex = 0;
        int boldIndex = 0;
        Common common = null;
        this._themename = this._getthemename();
        // Must run before GetAllViewsRecursive below; the loop finds list views only by this tag,
        // so an untagged one would be styled by its view type instead.
        this._tagListViews();
        this._collecttitlelabels();
        this._setbuttontooltips();
        // The root colour is set before the loop, so it is in place even when the view tree is
        // empty.
        this._rootpanel.setColor(this._apptheme._getnamedcolor(this._themename, this._apptheme._primary_background));
        this._pagesmodule._settitle(this, this._app_title);
        view = new B4XViewWrapper();
        BA.IterableList viewList = this._rootpanel.GetAllViewsRecursive();
        int viewCount = viewList.getSize();
        for (loopIndex = 0; loopIndex <= viewCount - 1; loopIndex++) {
            view = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), viewList.Get(loopIndex));
            // The tag test runs before the type tests, so a tagged list view gets only the list
            // styling and skips the Button, Label, Pane and text branches.
            if (view.getTag() instanceof customlistview) {
                spareCustomListView = (customlistview) view.getTag();
                ScrollPaneWrapper spWr = (ScrollPaneWrapper) AbsObjectWrapper.ConvertToWrapper(
                        new ScrollPaneWrapper(),
                        (ScrollPane) spareCustomListView._sv.getObject());
                // The border colour is set, but with a width of 0px it does not show; the padding
                // and insets of 0 keep the list flush with its parent.
                spWr.setStyle("-fx-background: " + _apptheme._getcolorhex(
                                _apptheme._findpaletteindex(_themename),
                                _apptheme._primary_background) + "; -fx-background-color: " + _apptheme._getcolorhex(
                                _apptheme._findpaletteindex(_themename),
                                _apptheme._primary_background) + "; -fx-border-color: " + _apptheme._getcolorhex(
                                _apptheme._findpaletteindex(_themename),
                                _apptheme._primary_background_2) + "; -fx-border-width: " + BA.NumberToString(
                                0) + "px; -fx-padding: 0; -fx-background-insets: 0;");
                spareCustomListView._sv.getScrollViewInnerPanel().setColor(
                        _apptheme._getnamedcolor(_themename, _apptheme._primary_background));
                // The pressed colour uses the second background shade, so a tapped row differs
                // from the list background.
                spareCustomListView._pressedcolor = _apptheme._getnamedcolor(
                        _themename, _apptheme._primary_background_2);
            } else if (view.getObjectOrNull() instanceof Button) {
                _stylebutton(view,
                        _apptheme._getnamedcolor(_themename, _apptheme._secondary_background),
                        _apptheme._getnamedcolor(_themename, _apptheme._secondary_text));
            } else if (view.getObjectOrNull() instanceof Label) {
                common = __c;
                boolean isBoldLabel = false;
                spareView = new B4XViewWrapper();
                spareIterableList = _boldlabels;
                int boldCount = spareIterableList.getSize();
                // There is no early exit: every entry is compared, and once a match is found
                // isBoldLabel stays true. An empty boldLabels list leaves every label regular
                // weight.
                for (boldIndex = 0; boldIndex <= boldCount - 1; boldIndex++) {
                    spareView = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(
                            new B4XViewWrapper(),
                            spareIterableList.Get(boldIndex));
                    if (spareView.equals(view)) {
                        common = __c;
                        isBoldLabel = true;
                    }
                }
                // The label keeps its current font size; only the face and weight change.
                view.setFont(_generalhelper._createfont((float) (view.getFont().getSize()), isBoldLabel));
                LabelWrapper lblWr = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(
                        new LabelWrapper(),
                        (Label) view.getObject());
                lblWr.setStyle("-fx-text-fill: " + _apptheme._getcolorhex(
                        _apptheme._findpaletteindex(_themename),
                        _apptheme._primary_text));
            } else if (view.getObjectOrNull() instanceof Pane) {
                PaneWrapper.ConcretePaneWrapper paneWr = (PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(
                        new PaneWrapper.ConcretePaneWrapper(),
                        (Pane) view.getObject());
                paneWr.setStyle("-fx-background-color: " + _apptheme._getcolorhex(
                                _apptheme._findpaletteindex(_themename),
                                _apptheme._primary_background) + ";");
            } else if (view.getObjectOrNull() instanceof TextArea) {
                TextInputControlWrapper.TextAreaWrapper taWr = (TextInputControlWrapper.TextAreaWrapper) AbsObjectWrapper.ConvertToWrapper(
                        new TextInputControlWrapper.TextAreaWrapper(),
                        (TextArea) view.getObject());
                taWr.setStyle("-fx-text-fill: " + _apptheme._getcolorhex(
                                _apptheme._findpaletteindex(_themename),
                                _apptheme._primary_text) + ";-fx-control-inner-background: " + _apptheme._getcolorhex(
                        _apptheme._findpaletteindex(_themename),
                        _apptheme._primary_background));
            } else if (view.getObjectOrNull() instanceof TextField) {
                TextInputControlWrapper.TextFieldWrapper tfWr = (TextInputControlWrapper.TextFieldWrapper) AbsObjectWrapper.ConvertToWrapper(
                        new TextInputControlWrapper.TextFieldWrapper(),
                        (TextField) view.getObject());
                // The inner and outer backgrounds both use this value, so the field shows one flat
                // colour.
                spareInt2 = _apptheme._getnamedcolor(_themename, _apptheme._primary_background_2);
                spareInt3 = _apptheme._getnamedcolor(_themename, _apptheme._primary_text);
                // Prompt text is the primary text colour with alpha 127, so hints look fainter
                // than typed text.
                spareInt4 = _apptheme._withalpha(spareInt3, 127);
                spareInt5 = _apptheme._getnamedcolor(_themename, _apptheme._secondary_background);
                // Radii of 0 give square corners to match the square list views.
                tfWr.setStyle("-fx-prompt-text-fill: " + _apptheme._colortohex(spareInt4) + "; -fx-control-inner-background: " + _apptheme._colortohex(spareInt2) + "; -fx-text-fill: " + _apptheme._colortohex(spareInt3) + "; -fx-border-color: " + _apptheme._colortohex(spareInt5) + "; -fx-background-color: " + _apptheme._colortohex(spareInt2) + "; -fx-background-radius: 0; -fx-border-radius: 0; ");
            }
        }
        return "";
    }

    /**
     * The four button fields must already be bound to Button views, or the cast fails.
     */
    public String _setbuttontooltips() throws Exception {
        ((ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) this._scan_deselect_button.getObject())).setTooltipText("Deselect All Devices");
        ((ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) this._scan_open_button.getObject())).setTooltipText("Open an Existing File");
        ((ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) this._overview_right_button.getObject())).setTooltipText("If multiple devices connected, see next device summary");
        ((ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) this._graph_pause_button.getObject())).setTooltipText("(For realtime graphing only) prevent incoming data from resetting the graph zoom level.");
        return "";
    }

    /**
     * Calling resume runs the message sub until its first wait and then returns, so the caller
     * gets the wrapper at once and can wait on it for the result.
     */
    public Common.ResumableSubWrapper _showmessage(String _message) throws Exception {
        ResumableSub_ShowB4XMessage messageSub = new ResumableSub_ShowB4XMessage(this, _message);
        messageSub.resume(this.ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(
                new Common.ResumableSubWrapper(), messageSub);
    }

    /**
     * Returns straight away like _showmessage; the entered text is available only when the
     * returned sub finishes.
     */
    public Common.ResumableSubWrapper _showmessageinput(String _message) throws Exception {
        ResumableSub_ShowB4XMessageInput messageSub = new ResumableSub_ShowB4XMessageInput(this, _message);
        messageSub.resume(this.ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(
                new Common.ResumableSubWrapper(), messageSub);
    }

    /**
     * Returns straight away like _showmessage; the caller waits on the returned sub for the yes or
     * no answer.
     */
    public Common.ResumableSubWrapper _showmessageyesno(String _message,String _title,String _yestext) throws Exception {
        ResumableSub_ShowB4XMessageYN messageSub = new ResumableSub_ShowB4XMessageYN(this, _message,_title,_yestext);
        messageSub.resume(this.ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(
                new Common.ResumableSubWrapper(), messageSub);
    }

    /**
     * Calls only _stop on bleTcp; nothing in this method starts it again.
     */
    public String _reconnectblctcp() throws Exception {
        this._bletcp._stop();
        return "";
    }

    public String _thermocouple_back_button_click() throws Exception {
        // The selection is cleared before the page changes, so the thermocouple list starts with
        // nothing selected when it is opened again.
        this._clearthermocoupleselection();
        this._showpage(this._actions_page);
        return "";
    }

    /**
     * _index must be valid in loggerProfiles, deviceSelected and the list view alike, since all
     * three are read at the same position.
     */
    public String _thermocouple_device_clv_itemclick(int _index,Object _value) throws Exception {
        int logger_type = 0;
        Object deviceType = null;
        B4XViewWrapper devicePanel = null;
        // A profile with no logger type setting reads as 0 and takes the non-thermocouple branch.
        logger_type = (int) (BA.ObjectToNumber(this._loggersettings._getlistvalue(
                ((_logger_profile_type) this._loggerprofiles.Get(_index)).AllSettings, this._loggersettings._logger_type, 0)));
        devicePanel = new B4XViewWrapper();
        // The current panel is read before replacement so the new panel keeps the same row height.
        devicePanel = _thermocouple_device_clv._getpanel(_index);
        // Only thermocouple loggers can be toggled. Any other row is redrawn with its selection
        // unchanged and with the flag passed as false.
        if (logger_type == this._unitshelper._logger_thermocouple) {
            // Flips the stored flag first; the redraw below reads the new value back from
            // deviceSelected.
            this._deviceselected.Set(_index, Common.Not(BA.ObjectToBoolean(this._deviceselected.Get(_index))));
            _thermocouple_device_clv._replaceat(_index, createProfilePanel(
                    (float) (_thermocouple_device_clv._asview().getWidth()), _index,
                    BA.ObjectToBoolean(this._deviceselected.Get(_index)), true,
                    this._device_stat_logging_status), (int) (devicePanel.getHeight()), "");
        } else {
            _thermocouple_device_clv._replaceat(_index, createProfilePanel(
                    (float) (_thermocouple_device_clv._asview().getWidth()), _index,
                    BA.ObjectToBoolean(this._deviceselected.Get(_index)), false,
                    this._device_stat_logging_status), (int) (devicePanel.getHeight()), "");
        }
        return "";
    }
}
