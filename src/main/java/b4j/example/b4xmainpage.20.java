package b4j.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import javafx.scene.text.TextAlignment;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {



    // Builds a panel showing the logger's serial number, type and the channel's current reading.
    public B4XViewWrapper _createreadingpanel(float _width, int _loggerindex, int _channelindex, float _reading) throws Exception {
        // _loggerindex must be a valid index into _loggerprofiles.
        _logger_profile_type _profile = (_logger_profile_type) _loggerprofiles.Get(_loggerindex);
        B4XViewWrapper _panel = B4XViewWrapper.XUI.CreatePanel(this.ba, BA.ObjectToString(Common.Null));
        B4XCanvas _canvas = new B4XCanvas();
        float _panelheight = Common.DipToCurrent(120);
        float _borderwidth = Common.DipToCurrent(2);
        double _panelleft = Common.DipToCurrent(0);
        _panel.SetLayoutAnimated(0, _panelleft, Common.DipToCurrent(0), _width, _panelheight);
        int _bgcolor = _apptheme._getnamedcolor(_themename, _apptheme._primary_background);
        int _bordercolor = _apptheme._getnamedcolor(_themename, _apptheme._primary_background_2);
        _panel.SetColorAndBorder(_bgcolor, _borderwidth, _bordercolor, Common.DipToCurrent(10));
        _canvas.Initialize(this.ba, _panel);
        String _serial = _loggersettings._getvaluetext(_profile.AllSettings, _loggersettings._serial_num, 0);
        loggersettings._sn_components_type _sncomponents = _loggersettings._parseserialnumber(_serial);
        float _toppadding = Common.DipToCurrent(18);
        float _left = Common.DipToCurrent(20);
        float _top = _toppadding;
        float _gap = Common.DipToCurrent(10);

        // Serial number line
        String _serialtext = _sncomponents.TrimmedNumber;
        float _serialfontsize = 20.0F;
        B4XViewWrapper.B4XFont _serialfont = _generalhelper._createfont(_serialfontsize, true);
        int _serialcolor = _apptheme._getnamedcolor(_themename, _apptheme._primary_text);
        B4XCanvas.B4XRect _serialrect = B4XCanvas.MeasureText(_serialtext, _serialfont);
        _canvas.DrawText(_serialtext, _left, _top + _serialrect.getHeight(), _serialfont, _serialcolor,
                BA.getEnumFromString(TextAlignment.class, "LEFT"));
        float _typetop = _top + _serialrect.getHeight() + _gap;

        // Logger type line, font shrunk until it fits the panel
        String _typetext = _sncomponents.LoggerType + " Logger";
        float _typefontsize = 14.0F;
        B4XViewWrapper.B4XFont _typefont = _generalhelper._createfont(_typefontsize, false);
        int _typecolor = _apptheme._getnamedcolor(_themename, _apptheme._secondary_text);
        B4XCanvas.B4XRect _typerect;
        // The loop stops only once the text plus the left margin is narrower than the panel. This
        // depends on the panel being sized before this point.
        for (_typerect = B4XCanvas.MeasureText(_typetext, _typefont); _typerect.getWidth() + _left >= _panel.getWidth(); _typerect = B4XCanvas.MeasureText(_typetext,
                _typefont)) {
            _typefontsize -= 1.0F;
            _typefont = _generalhelper._createfont(_typefontsize, false);
        }
        _canvas.DrawText(_typetext, _left, _typetop + _typerect.getHeight(), _typefont, _typecolor,
                BA.getEnumFromString(TextAlignment.class, "LEFT"));
        float _valuetop = _typetop + _typerect.getHeight() + _gap;

        int[] _channeltypes = (int[]) _loggersettings._getlistvalue(_profile.AllSettings,
                _loggersettings._channel_type, 0);
        // _channelindex must lie within this logger's channel type array. The equation choice
        // always uses element 0, whatever the channel.
        int _channeltype = ((int[]) _loggersettings._getlistvalue(_profile.AllSettings,
                _loggersettings._channel_type, 0))[_channelindex];
        int _loggertype = (int) BA.ObjectToNumber(_loggersettings._getlistvalue(_profile.AllSettings,
                _loggersettings._logger_type, 0));
        int _equationindex = ((int[]) _loggersettings._getlistvalue(_profile.AllSettings,
                _loggersettings._equation, 0))[0];
        int[] _equationoptions = (int[]) _loggersettings._getlistvalue(_profile.AllSettings,
                _loggersettings._span, 0);
        // Bits 4-5 of the first option byte select the equation group
        int _equationgroup = Bit.ShiftRight(Bit.And(_equationoptions[0], 48), 4);
        Map _unitprefs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                (java.util.Map) _prefshelper._getprefmap(_prefshelper._pref_units));
        float _value = _reading;
        String _unittext = _unitshelper._getchannelunitname(_channeltype, true);
        if (_unitprefs != null && _unitprefs.IsInitialized()) {
            _value = (float) _unitshelper._convert(_reading,
                    _unitshelper._getdefaultunit(_channeltype),
                    (int) BA.ObjectToNumber(_unitprefs.Get(BA.NumberToString(_channeltype))));
            int _preferredunit = (int) BA.ObjectToNumber(_unitprefs.Get(BA.NumberToString(_channeltype)));
            _unittext = _unitshelper._getunitname(_preferredunit, true);
        }
        if (_loggertype == _unitshelper._logger_process_signal) {
            // Both the group and the selected equation index must be within _equationbank's
            // bounds.
            _ps_equation_type _equation = _equationbank[_equationgroup][_equationindex];
            // The offset is added before the multiplier, and it acts on the value already
            // converted to the preferred unit. Example: 10 with offset 2 and multiplier 3 gives
            // 36.
            _value = (float) ((float) (_value + _equation.Offset) * _equation.Multiplier);
            // A plus filter turns negatives into 0, and a minus filter turns positives into 0. Any
            // other filter value leaves the result as is.
            if (_equation.Filter == _generalhelper._ps_eq_filter_plus) {
                _value = (float) Common.Max(0.0, _value);
            } else if (_equation.Filter == _generalhelper._ps_eq_filter_minus) {
                _value = (float) Common.Min(0.0, _value);
            }
            // The equation's unit replaces the preferred unit name set above.
            _unittext = _equation.Unit;
        }
        // The number has at least one integer digit, at most three decimals and no grouping. For
        // example, 12.25 gives "12.25 " plus the unit.
        String _valuetext = Common.NumberFormat2(_value, 1, 3, 0, false) + " " + _unittext;
        // A NaN reading is shown as "..." in place of a number.
        if (_valuetext.contains("NaN")) {
            _valuetext = _valuetext.replace("NaN", "...");
        }

        // Reading line, font shrunk until it fits the panel
        float _valuefontsize = 35.0F;
        B4XViewWrapper.B4XFont _valuefont = _generalhelper._createfont(_valuefontsize, false);
        int _valuecolor = _apptheme._getnamedcolor(_themename, _apptheme._secondary_text);
        B4XCanvas.B4XRect _valuerect;
        for (_valuerect = B4XCanvas.MeasureText(_valuetext, _valuefont); _valuerect.getWidth() + _left >= _panel.getWidth(); _valuerect = B4XCanvas.MeasureText(_valuetext,
                _valuefont)) {
            _valuefontsize -= 1.0F;
            _valuefont = _generalhelper._createfont(_valuefontsize, false);
        }
        _canvas.DrawText(_valuetext, _left, _valuetop + _valuerect.getHeight(), _valuefont, _valuecolor,
                BA.getEnumFromString(TextAlignment.class, "LEFT"));
        float _nexttop = _valuetop + _valuerect.getHeight() + _gap;
        // Invalidate comes before Release so the drawn text is kept on the panel.
        _canvas.Invalidate();
        _canvas.Release();
        return _panel;
    }

    // Longest sample interval among the connected loggers, limited to 10 seconds.
    public int _getrealtimeinterval() throws Exception {
        // Starting at 1 keeps the result between 1 and 10 seconds. With no loggers it is 1. Sample
        // intervals of 2 and 15 give 10.
        int _mininterval = 1;
        int _maxinterval = 10;
        int _interval = _mininterval;
        BA.IterableList _profiles = _loggerprofiles;
        int _size = _profiles.getSize();
        for (int _index = 0; _index < _size; _index++) {
            _logger_profile_type _profile = (_logger_profile_type) _profiles.Get(_index);
            int _loggertype = (int) BA.ObjectToNumber(_loggersettings._getlistvalue(_profile.AllSettings,
                    _loggersettings._logger_type, 0));
            int _sampleinterval = _unitshelper._getsampleinterval(_loggertype);
            _interval = (int) Common.Max(_interval, _sampleinterval);
        }
        return (int) Common.Min(_interval, _maxinterval);
    }

    // 0-based position of the given channel among all active channels, or -1 if not found.
    public int _getchannelindex(int _loggerindex, int _channelindex) throws Exception {
        int _position = 0;
        int _lastlogger = _loggerprofiles.getSize() - 1;
        for (int _logger = 0; _logger <= _lastlogger; _logger++) {
            _logger_profile_type _profile = (_logger_profile_type) _loggerprofiles.Get(_logger);
            boolean[] _activechannels = (boolean[]) _loggersettings._getlistvalue(_profile.AllSettings,
                    _loggersettings._active_chan, 0);
            int _lastchannel = _activechannels.length - 1;
            for (int _channel = 0; _channel <= _lastchannel; _channel++) {
                // The match is tested before the channel's active flag is counted. With active
                // flags [true, false, true], channel 2 gives 1, and inactive channel 1 also gives
                // 1. The result is -1 only when the indexes lie past the last logger or channel.
                if (_logger == _loggerindex && _channel == _channelindex) {
                    return _position;
                }
                boolean _active = _activechannels[_channel];
                if (_active) {
                    _position++;
                }
            }
        }
        return -1;
    }

    public String _startrealtimetimer() throws Exception {
        // This runs even when the timer is already enabled.
        _reapplychannelvalues();
        // Returning here keeps a running timer from being re-initialized and losing its pass
        // count.
        if (_polltimer.getEnabled()) {
            return "";
        }
        int _intervalms = _getrealtimeinterval() * 1000;
        if (_intervalms <= 0) {
            return "";
        }
        _realtimepass = _realtime_pass_0;
        if (Common.Not(_graphview.IsInitialized())) {
            _graphview._initialize(ba);
        }
        // This clears the stored channel values. It must follow _reapplychannelvalues, which reads
        // them, so the last values are passed back before a new run starts collecting.
        _channellist.Initialize();
        // The event name routes each tick to _realtimetimer_tick.
        _polltimer.Initialize(ba, "RealtimeTimer", _intervalms);
        Timer _timer = _polltimer;
        _timer.setEnabled(true);
        // The first reading is taken now instead of one full interval later.
        _realtimetimer_tick();
        return "";
    }

    // Passes the stored channel values back to each active channel, in order.
    public String _reapplychannelvalues() throws Exception {
        int _valueindex = 0;
        int _lastlogger = _loggerprofiles.getSize() - 1;
        for (int _logger = 0; _logger <= _lastlogger; _logger++) {
            _logger_profile_type _profile = (_logger_profile_type) _loggerprofiles.Get(_logger);
            boolean[] _activechannels = (boolean[]) _loggersettings._getlistvalue(_profile.AllSettings,
                    _loggersettings._active_chan, 0);
            int _lastchannel = _activechannels.length - 1;
            for (int _channel = 0; _channel <= _lastchannel; _channel++) {
                if (_activechannels[_channel]) {
                    // Values are used in logger, then channel, order, and only active channels
                    // take one. If the list is shorter than the number of active channels, the
                    // remaining channels are left unchanged.
                    if (!Common.Not(_channellist.IsInitialized())
                            && _channellist.getSize() > _valueindex) {
                        _addrealtimereading(_logger, _channel, BA.ObjectToString(_channellist.Get(_valueindex)));
                        _valueindex++;
                    }
                }
            }
        }
        return "";
    }
}
