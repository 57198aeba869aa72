package b4j.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import javafx.scene.text.TextAlignment;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	public Common __c = null;
	public B4XViewWrapper.XUI _xui = null;

	public int _device_stat_logging_status = 0; // Device status defines
	public int _device_stat_active_channels = 0; // Device status defines
	public int _device_stat_memory_size = 0; // Device status defines
	public int _device_stat_tx_power = 0; // Device status defines
	public b4j.example.loggersettings _loggersettings = null; // Device settings
	public List _loggerprofiles = null;
	public b4j.example.theme _apptheme = null;
	public b4j.example.general _generalhelper = null;
	public String _themename = "";

	/**
	 * Draws one logger profile card, 100 dip high, whose text lines are stacked top-down.
	 * _profileindex must be a valid index into _loggerprofiles, otherwise Get throws. Only one
	 * status line is added, chosen by _devicestat.
	 */
	public B4XViewWrapper createProfilePanel(float _width, int _profileindex, boolean _addbordercolor, boolean _hideborder, int _devicestat) throws Exception {
		B4XViewWrapper _pnlprofile = null;
		B4XCanvas _profilecvs = null;
		float _margin = 0f;
		float _border = 0f;
		int _color = 0;
		b4j.example.b4xmainpage._logger_profile_type _cprofile = null;
		B4XViewWrapper.B4XFont _font = null;
		float _fontsize = 0f;
		int _fontcolor = 0;
		B4XCanvas.B4XRect _textarea = null;
		String _txt = "";
		int _interval = 0;
		boolean[] _channels = null;
		B4XCanvas.B4XRect _rect = null;
		int _borderwidth = 0;
		float _swidth = 0f;
		float _sheight = 0f;
		int _bordercolor = 0;
		b4j.example.loggersettings._sn_components_type _snc = null;
		float _cp = 0f;
		float _left = 0f;
		float _linegap = 0f;
		int _i = 0;

		_pnlprofile = _xui.CreatePanel(ba,"");
		_profilecvs = new B4XCanvas();
		_margin = __c.DipToCurrent((int) (10));
		_color = _apptheme._getnamedcolor(_themename,_apptheme._primary_background_2);
		_border = __c.DipToCurrent((int) (2));
		_pnlprofile.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_width,__c.DipToCurrent((int) (100)));
		_profilecvs.Initialize(ba,_pnlprofile);
		drawRoundedPanel(_pnlprofile,_profilecvs,_border,_margin,_color,_addbordercolor);

		// With no profiles loaded, the card keeps only its body and shows no text.
		if (__c.Not(_loggerprofiles.IsInitialized())) { 
			return _pnlprofile;
		}
		if (_loggerprofiles.getSize()==0) { 
			return _pnlprofile;
		}
		_cprofile = (b4j.example.b4xmainpage._logger_profile_type)(_loggerprofiles.Get(_profileindex));

		// Vertical position, left text edge and line gap
		_cp = __c.DipToCurrent((int) (16));
		_left = __c.DipToCurrent((int) (20));
		_linegap = __c.DipToCurrent((int) (12));

		_snc = _loggersettings._parseserialnumber(_loggersettings._getvaluetext(_cprofile.AllSettings,_loggersettings._serial_num,(int) (0)));

		_txt = _snc.TrimmedNumber;
		_fontsize = (float) (20);
		_font = _generalhelper._createfont(_fontsize,__c.True);
		_fontcolor = _apptheme._getnamedcolor(_themename,_apptheme._primary_text);
		_textarea = new B4XCanvas.B4XRect();
		_textarea = _profilecvs.MeasureText(_txt,_font);
		// DrawText takes the baseline, so the text height is added before drawing. For example, 16
		// dip plus a 24 dip line puts the baseline at 40, and the gap then moves the next line to
		// 52.
		_cp = (float) (_cp+_textarea.getHeight());
		_profilecvs.DrawText(_txt,_left,_cp,_font,_fontcolor,BA.getEnumFromString(TextAlignment.class, "LEFT"));
		_cp = (float) (_cp+_linegap);

		_txt = _snc.LoggerType;
		_fontsize = (float) (16);
		_font = _generalhelper._createfont(_fontsize,__c.False);
		_fontcolor = _apptheme._getnamedcolor(_themename,_apptheme._primary_text);
		_textarea = _profilecvs.MeasureText(_txt,_font);
		// Shrink the font until the text fits the panel
		while (_textarea.getWidth()+_left+_border>=_width) {
			_fontsize = (float) (_fontsize-1);
			_font = _generalhelper._createfont(_fontsize,__c.False);
			_textarea = _profilecvs.MeasureText(_txt,_font);
		}
		_cp = (float) (_cp+_textarea.getHeight());
		_profilecvs.DrawText(_txt,_left,_cp,_font,_fontcolor,BA.getEnumFromString(TextAlignment.class, "LEFT"));
		_cp = (float) (_cp+_linegap);

		// Maps _devicestat to the position of the first constant equal to it. The four constants
		// must differ, or later cases can never be reached. Unmatched values add no status line.
		switch (BA.switchObjectToInt(_devicestat,_device_stat_logging_status,_device_stat_active_channels,_device_stat_memory_size,_device_stat_tx_power)) {
		case 0: {
			_interval = (int) BA.ObjectToNumber(_loggersettings._getlistvalue(_cprofile.AllSettings,_loggersettings._interval,(int) (0)));
			_txt = "";
			if (_cprofile.Logging) { 
				_txt = _txt+"Logging";
			}else {
				_txt = _txt+"Not Logging";
			}
			_txt = _txt+" (Interval = "+BA.NumberToString(_interval)+"s)";
			_fontsize = (float) (14);
			_font = _generalhelper._createfont(_fontsize,__c.False);
			_fontcolor = _apptheme._getnamedcolor(_themename,_apptheme._secondary_text);
			_textarea = new B4XCanvas.B4XRect();
			_textarea = _profilecvs.MeasureText(_txt,_font);
			while (_textarea.getWidth()+_left>=_width) {
				_fontsize = (float) (_fontsize-1);
				_font = _generalhelper._createfont(_fontsize,__c.False);
				_textarea = _profilecvs.MeasureText(_txt,_font);
			}
			_cp = (float) (_cp+_textarea.getHeight());
			_profilecvs.DrawText(_txt,_left,_cp,_font,_fontcolor,BA.getEnumFromString(TextAlignment.class, "LEFT"));
			_cp = (float) (_cp+_linegap);
			break; }
		case 1: {
			_channels = (boolean[])(_loggersettings._getlistvalue(_cprofile.AllSettings,_loggersettings._active_chan,(int) (0)));
			_rect = new B4XCanvas.B4XRect();
			_swidth = (float) (__c.DipToCurrent((int) (10))); // Square width
			_sheight = (float) (__c.DipToCurrent((int) (8))); // Square height
			_borderwidth = (int) (__c.DipToCurrent((int) (3)));
			_bordercolor = _apptheme._getnamedcolor(_themename,_apptheme._secondary_background);
			_color = (int) (0);
			// One square per channel, coloured by whether it is active
			for (_i = 0; _i <= _loggersettings._max_num_channels-1; _i++) {
				if (_channels[_i]) { 
					_color = _apptheme._getnamedcolor(_themename,_apptheme._accent_text);
				}else {
					_color = _apptheme._getnamedcolor(_themename,_apptheme._secondary_text);
				}
				_rect.Initialize((float) (_left+_i*_swidth),_cp,(float) (_left+_swidth+_i*_swidth),(float) (_cp+_sheight));
				// Fill first, then outline, so the border stays visible over the fill.
				_profilecvs.DrawRect(_rect,_color,__c.True,__c.DipToCurrent((int) (1)));
				_profilecvs.DrawRect(_rect,_bordercolor,__c.False,_borderwidth);
			}
			// Moves down by the height of one square, because all squares share the same row.
			_cp = (float) (_cp+_rect.getHeight()+_linegap);
			break; }
		case 2: {
			// Shows the size divided by 2048. For example, 1048576 shows as 512 Sectors.
			_txt = "Mem: "+BA.NumberToString((int) BA.ObjectToNumber(_loggersettings._getlistvalue(_cprofile.AllSettings,_loggersettings._mem_size,(int) (0)))/2048.0)+" Sectors";
			_fontsize = (float) (12);
			_font = _generalhelper._createfont(_fontsize,__c.False);
			_fontcolor = _apptheme._getnamedcolor(_themename,_apptheme._secondary_text);
			_textarea = new B4XCanvas.B4XRect();
			_textarea = _profilecvs.MeasureText(_txt,_font);
			while (_textarea.getWidth()+_left>=_width) {
				_fontsize = (float) (_fontsize-1);
				_font = _generalhelper._createfont(_fontsize,__c.False);
				_textarea = _profilecvs.MeasureText(_txt,_font);
			}
			_cp = (float) (_cp+_textarea.getHeight());
			_profilecvs.DrawText(_txt,_left,_cp,_font,_fontcolor,BA.getEnumFromString(TextAlignment.class, "LEFT"));
			_cp = (float) (_cp+_linegap);
			break; }
		case 3: {
			_txt = "TX Power: "+_loggersettings._getvaluetext(_cprofile.AllSettings,_loggersettings._tx_power,(int) (0))+" dBm";
			_fontsize = (float) (12);
			_font = _generalhelper._createfont(_fontsize,__c.False);
			_fontcolor = _apptheme._getnamedcolor(_themename,_apptheme._secondary_text);
			_textarea = new B4XCanvas.B4XRect();
			_textarea = _profilecvs.MeasureText(_txt,_font);
			while (_textarea.getWidth()+_left>=_width) {
				_fontsize = (float) (_fontsize-1);
				_font = _generalhelper._createfont(_fontsize,__c.False);
				_textarea = _profilecvs.MeasureText(_txt,_font);
			}
			_cp = (float) (_cp+_textarea.getHeight());
			_profilecvs.DrawText(_txt,_left,_cp,_font,_fontcolor,BA.getEnumFromString(TextAlignment.class, "LEFT"));
			_cp = (float) (_cp+_linegap);
			break; }
		default:
			break;
		}

		if (__c.Not(_hideborder)) { 
			// Half-transparent overlay drawn over the body
			_color = _apptheme._withalpha(_apptheme._getnamedcolor(_themename,_apptheme._primary_background),(int) (127));
			drawRoundedPanel(_pnlprofile,_profilecvs,_border,_margin,_color,__c.True);
		}

		// Invalidate must come before Release so the drawing is shown before the canvas is freed.
		_profilecvs.Invalidate();
		_profilecvs.Release();
		return _pnlprofile;
	}
	public static class _logger_profile_type{
		public boolean IsInitialized;
		public String Id;
		public List AllSettings;
		public int NumReadings;
		public boolean Logging;
		public float Battery;
		public String FirmwareVer;
		public List GraphData;
		/**
		 * Resets every field and gives the profile fresh, empty settings and graph lists.
		 */
		public void Initialize() {
			IsInitialized = true;
			Id = "";
			AllSettings = new List();
			NumReadings = 0;
			Logging = false;
			Battery = 0f;
			FirmwareVer = "";
			GraphData = new List();
		}
        @Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
