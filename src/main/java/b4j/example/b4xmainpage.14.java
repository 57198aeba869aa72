package b4j.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import javafx.scene.text.TextAlignment;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {


	// Draws a back button: filled background, centered text and an arrow head at each side.
	public String _drawbackbutton(B4XViewWrapper wrapper, String text) throws Exception {
		B4XCanvas canvas = new B4XCanvas();
		// Clears views from earlier draws so each redraw starts from an empty pane.
		wrapper.RemoveAllViews();
		canvas.Initialize(ba, wrapper);
		B4XCanvas.B4XRect rect = new B4XCanvas.B4XRect();
		int backgroundColor = _apptheme._getnamedcolor(_themename, _apptheme._primary_background_2);
		rect.Initialize(Common.DipToCurrent(0), Common.DipToCurrent(0), (float) wrapper.getWidth(),
				(float) wrapper.getHeight());
		canvas.DrawRect(rect, backgroundColor, true, Common.DipToCurrent(1));
		float fontSize = 14.0F;
		B4XViewWrapper.B4XFont font = _generalhelper._createfont(fontSize, false);
		B4XCanvas.B4XRect textRect = B4XCanvas.MeasureText(text, font);
		int textColor = _apptheme._getnamedcolor(_themename, _apptheme._primary_text);
		// DrawText takes y as the baseline, so adding half the text height to the middle centres
		// the text vertically.
		canvas.DrawText(text, wrapper.getWidth() / 2.0, textRect.getHeight() / 2.0 + wrapper.getHeight() / 2.0, font,
				textColor, BA.getEnumFromString(TextAlignment.class, "CENTER"));
		float margin = Common.DipToCurrent(4);
		float lineWidth = Common.DipToCurrent(1);
		float arrowDepth = Common.DipToCurrent(4);
		float arrowHalfHeight = Common.DipToCurrent(8);
		int lineColor = _apptheme._getnamedcolor(_themename, _apptheme._secondary_text);
		// Arrow head as a polyline of x/y pairs; mirrored on the right side.
		List points = new List();
		points.Initialize();
		points.Add(margin + arrowDepth);
		points.Add(wrapper.getHeight() / 2.0 - arrowHalfHeight);
		points.Add(margin);
		points.Add(wrapper.getHeight() / 2.0);
		points.Add(margin + arrowDepth);
		points.Add(wrapper.getHeight() / 2.0 + arrowHalfHeight);
		// The list holds x/y pairs, so each pass draws a segment from one point to the next. With
		// 6 values, last is 3 and i takes 0 and 2, which draws two segments that meet at the tip.
		int last = points.getSize() - 3;
		for (int i = 0; i <= last; i += 2) {
			canvas.DrawLine((float) BA.ObjectToNumber(points.Get(i)), (float) BA.ObjectToNumber(points.Get(i + 1)),
					(float) BA.ObjectToNumber(points.Get(i + 2)), (float) BA.ObjectToNumber(points.Get(i + 3)),
					lineColor, lineWidth);
			// Mirror image: x becomes width minus x while y stays, so the right arrow points the
			// other way.
			canvas.DrawLine((float) (wrapper.getWidth() - BA.ObjectToNumber(points.Get(i))),
					(float) BA.ObjectToNumber(points.Get(i + 1)),
					(float) (wrapper.getWidth() - BA.ObjectToNumber(points.Get(i + 2))),
					(float) BA.ObjectToNumber(points.Get(i + 3)), lineColor, lineWidth);
		}
		canvas.Invalidate();
		canvas.Release();
		return "";
	}

	public Common.ResumableSubWrapper _multiusefilechooser(String filter, boolean allowMultiselect) throws Exception {
		ResumableSub_MultiUseFileChooser chooser = new ResumableSub_MultiUseFileChooser(this, filter, allowMultiselect);
		// Runs the sub up to its first wait. The returned wrapper lets the caller wait for
		// completion.
		chooser.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), chooser);
	}

	// Draws a toggle switch with its label right-aligned.
	public String _drawtoggle(B4XViewWrapper wrapper, boolean checked, String text) throws Exception {
		wrapper.RemoveAllViews();
		B4XCanvas canvas = new B4XCanvas();
		canvas.Initialize(ba, wrapper);
		int backgroundColor = _apptheme._getnamedcolor(_themename, _apptheme._primary_background);
		int trackColor = _apptheme._getnamedcolor(_themename, _apptheme._secondary_background);
		int knobColor = _apptheme._getnamedcolor(_themename, _apptheme._primary_text);
		boolean trackFilled = false;
		float trackStroke = Common.DipToCurrent(2);
		// Checked fills the track and changes the track and knob colours. Unchecked draws only a 2
		// dip outline.
		if (checked) {
			trackColor = _apptheme._getnamedcolor(_themename, _apptheme._accent_text);
		}
		if (checked) {
			knobColor = _apptheme._getnamedcolor(_themename, _apptheme._proceed_text);
		}
		if (checked) {
			trackFilled = true;
		}
		float trackWidth = Common.DipToCurrent(60);
		float trackHeight = Common.DipToCurrent(30);
		// Half the height as corner radius gives fully rounded ends.
		float cornerRadius = (float) (trackHeight / 2.0);
		B4XCanvas.B4XRect rect = new B4XCanvas.B4XRect();
		rect.Initialize(Common.DipToCurrent(0), Common.DipToCurrent(0), (float) wrapper.getWidth(),
				(float) wrapper.getHeight());
		canvas.DrawRect(rect, backgroundColor, true, Common.DipToCurrent(1));
		B4XCanvas.B4XRect trackRect = new B4XCanvas.B4XRect();
		trackRect.Initialize(Common.DipToCurrent(0), (float) (wrapper.getHeight() / 2.0 - trackHeight / 2.0), trackWidth,
				(float) (wrapper.getHeight() / 2.0 + trackHeight / 2.0));
		B4XCanvas.B4XPath path = new B4XCanvas.B4XPath();
		path.InitializeRoundedRect(trackRect, cornerRadius);
		canvas.DrawPath(path, trackColor, trackFilled, trackStroke);
		float knobRadius = (float) (trackHeight / 2.0 - Common.DipToCurrent(4));
		float centerY = (float) (wrapper.getHeight() / 2.0);
		if (checked) {
			// This reduces to trackWidth - trackHeight / 2. With a 60 dip track 30 dip high, the
			// knob centre sits at 45 dip when checked and 15 dip when unchecked. A radius of 11
			// dip leaves a 4 dip gap to the track edge.
			canvas.DrawCircle((float) (trackWidth - (knobRadius + trackHeight / 2.0 - knobRadius)), centerY, knobRadius,
					knobColor, true, Common.DipToCurrent(1));
		} else {
			canvas.DrawCircle((float) (knobRadius + trackHeight / 2.0 - knobRadius), centerY, knobRadius, knobColor,
					true, Common.DipToCurrent(1));
		}
		float fontSize = 14.0F;
		B4XViewWrapper.B4XFont font = _generalhelper._createfont(fontSize, false);
		int textColor = _apptheme._getnamedcolor(_themename, _apptheme._primary_text);
		B4XCanvas.B4XRect textRect = B4XCanvas.MeasureText(text, font);
		float padding = Common.DipToCurrent(2);
		// Left-aligned text starting at width minus its own width and padding ends at the right
		// edge. Long text can run over the track.
		canvas.DrawText(text, wrapper.getWidth() - textRect.getWidth() - padding,
				wrapper.getHeight() / 2.0 - textRect.getHeight() / 2.0 + textRect.getHeight(), font, textColor,
				BA.getEnumFromString(TextAlignment.class, "LEFT"));
		canvas.Invalidate();
		canvas.Release();
		return "";
	}

	// Draws a striped placeholder with the given text as large as it fits.
	public String _drawplaceholder(B4XViewWrapper wrapper, String text) throws Exception {
		B4XCanvas canvas = new B4XCanvas();
		wrapper.RemoveAllViews();
		canvas.Initialize(ba, wrapper);
		int lineColor = _apptheme._getnamedcolor(_themename, _apptheme._secondary_text);
		int backgroundColor = _apptheme._getnamedcolor(_themename, _apptheme._primary_background_2);
		B4XCanvas.B4XRect rect = new B4XCanvas.B4XRect();
		rect.Initialize(Common.DipToCurrent(0), Common.DipToCurrent(0), (float) wrapper.getWidth(),
				(float) wrapper.getHeight());
		canvas.DrawRect(rect, backgroundColor, true, Common.DipToCurrent(1));
		float lineWidth = Common.DipToCurrent(2);
		float spacing = Common.DipToCurrent(24);
		// Lines start at 13 dip, which is half the spacing plus half the stroke. They run past the
		// right edge so the last column is not cut short.
		for (float x = (float) (spacing / 2.0 + lineWidth / 2.0); x <= wrapper.getWidth() + spacing; x += spacing) {
			canvas.DrawLine(x, Common.DipToCurrent(0), x, (float) wrapper.getHeight(), lineColor, lineWidth);
		}
		// Wide horizontal bands in the background color cut the vertical lines into dashes.
		for (float y = Common.DipToCurrent(0); y <= wrapper.getHeight() + spacing; y += spacing) {
			// Each band is 22 dip thick at 24 dip spacing, leaving a 2 dip gap per row where the
			// vertical lines show through.
			canvas.DrawLine(Common.DipToCurrent(0), y, (float) wrapper.getWidth(), y, backgroundColor,
					spacing - lineWidth);
		}
		String label = "_" + text;
		float maxFill = 0.925F;
		float fontSize = 120.0F;
		B4XViewWrapper.B4XFont font = _generalhelper._createfont(fontSize, true);
		int textColor = _apptheme._getnamedcolor(_themename, _apptheme._primary_text);
		B4XCanvas.B4XRect textRect;
		// Starts at 120 and shrinks by 8 until the label fits within 92.5% of both width and
		// height. textRect is measured again after each change, so it matches the font used below.
		for (textRect = B4XCanvas.MeasureText(label, font); textRect.getWidth() > wrapper.getWidth() * maxFill
				|| textRect.getHeight() > wrapper.getHeight() * maxFill; textRect = B4XCanvas.MeasureText(label, font)) {
			fontSize = (float) (fontSize - 8.0);
			font = _generalhelper._createfont(fontSize, true);
		}
		int fadedColor = _apptheme._withalpha(textColor, 95);
		// With LEFT alignment, x is moved back by half the measured width to centre the label.
		canvas.DrawText(label, wrapper.getWidth() / 2.0 - textRect.getWidth() / 2.0,
				wrapper.getHeight() / 2.0 + textRect.getHeight() / 2.0, font, fadedColor,
				BA.getEnumFromString(TextAlignment.class, "LEFT"));
		canvas.Invalidate();
		canvas.Release();
		return "";
	}

	// Draws a progress bar; percent is 0 to 100.
	public String _drawprogressbar(float percent, B4XViewWrapper wrapper) throws Exception {
		wrapper.RemoveAllViews();
		B4XCanvas canvas = new B4XCanvas();
		canvas.Initialize(ba, wrapper);
		int backgroundColor = _apptheme._getnamedcolor(_themename, _apptheme._primary_background_2);
		int barColor = _apptheme._getnamedcolor(_themename, _apptheme._accent_text);
		B4XCanvas.B4XRect rect = new B4XCanvas.B4XRect();
		rect.Initialize(Common.DipToCurrent(0), Common.DipToCurrent(0), (float) wrapper.getWidth(),
				(float) wrapper.getHeight());
		canvas.DrawRect(rect, backgroundColor, true, Common.DipToCurrent(1));
		// Bar width is width × percent / 100, so 25 on a 200-wide view gives 50. Percent is not
		// clamped.
		rect.Initialize(Common.DipToCurrent(0), Common.DipToCurrent(0), (float) (wrapper.getWidth() * (percent / 100.0)),
				(float) wrapper.getHeight());
		canvas.DrawRect(rect, barColor, true, Common.DipToCurrent(1));
		canvas.Invalidate();
		canvas.Release();
		return "";
	}

	public Common.ResumableSubWrapper _multiusewritetofile(String path, String fileName, boolean override) throws Exception {
		ResumableSub_MultiUseWriteToFile writer = new ResumableSub_MultiUseWriteToFile(this, path, fileName, override);
		writer.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), writer);
	}

	// Returns the index of the notification tracker with the given id, or -1.
	public int _findtrackerindex(String id) throws Exception {
		// An uninitialized list gives -1, the same result as an id that is not found.
		if (Common.Not(_notificationtrackers.IsInitialized())) {
			return -1;
		}
		int size = _notificationtrackers.getSize();
		for (int i = 0; i < size; i++) {
			// Ids are compared with equals, so matching is case-sensitive and the first of several
			// equal ids wins. A null id matches nothing.
			if (((_notification_tracker_type) _notificationtrackers.Get(i)).Id.equals(id)) {
				return i;
			}
		}
		return -1;
	}

	public void _overview_back_button_click() throws Exception {
		// Starts the resumable sub and returns at its first wait.
		new ResumableSub_Overview_Back_Button_Click(this).resume(ba, null);
	}
}
