package b4j.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

// Handles the memory-size confirmation for selected devices, the queueing of their setup
// commands, the refresh of the device list, and the drawing of a rounded panel.
// Uses these members declared elsewhere in the class:
//   public String sendNextCommand() throws Exception
//   public String showPage(int page) throws Exception
//   public B4XViewWrapper createProfilePanel(float width, int index, boolean checked, boolean enabled, int memorySize) throws Exception
//   public String drawToggle(B4XViewWrapper wrapper, boolean value, String text) throws Exception
//   public Common.ResumableSubWrapper showMessage(String text) throws Exception
public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public static class _custom_command_type {
		public boolean IsInitialized;
		public int DeviceIndex;
		public String Command;
		public int ExpectedNotifications;

		public void Initialize() {
			IsInitialized = true;
			DeviceIndex = 0;
			Command = "";
			ExpectedNotifications = 0;
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	public Common __c = null;
	public int _actions_page = 0;
	public int _device_stat_memory_size = 0;
	public int _targetpage = 0;
	public loggersettings _loggersettings = null;
	public List _pendingcommands = null;
	public List _loggerprofiles = null;
	public List _deviceselected = null;
	public customlistview _ms_device_clv = null;
	public B4XViewWrapper _ms_sizes_textfield = null;
	public B4XViewWrapper _ms_confirm_switch_panel = null;
	public boolean _memorysizeconfirmed = false;
	public general _generalhelper = null;

	public String _ms_proceed_button_click() throws Exception {
		Object ignoredObject = null;
		int unusedInt = 0;
		int unusedInt1 = 0;
		int unusedInt2 = 0;
		int unusedInt3 = 0;
		Object ignoredObject1 = null;
		int unusedInt4 = 0;
		Object ignoredObject2 = null;
		Object ignoredObject3 = null;
		long unusedLong = 0L;
		double unusedDouble = 0.0;
		Object ignoredObject4 = null;
		List selectedIndexes = new List();
		selectedIndexes.Initialize();
		int lastIndex = _loggerprofiles.getSize() - 1;
		for (int index = 0; index <= lastIndex; index++) {
			// The selection list is indexed by device position, so it must hold at least as many
			// entries as _devices.
			if (BA.ObjectToBoolean(_deviceselected.Get(index))) {
				selectedIndexes.Add(index);
			}
		}
		if (selectedIndexes.getSize() == 0) {
			_showmessage("Please select one or more devices.");
			return "";
		}
		Common commonRef = __c;
		Common commonRef1 = __c;
		if (Common.Not(Common.IsNumber(_ms_sizes_textfield.getText()))) {
			_showmessage("Please specify the number of memory sectors to use.");
			return "";
		}
		// IsNumber accepts decimals, and the cast truncates toward zero, so "2.9" becomes 2 and
		// "63.5" becomes 63 before the range check.
		int sectorCount = (int) Double.parseDouble(_ms_sizes_textfield.getText());
		int minSectors = 2;
		int maxSectors = 63;
		if (sectorCount >= minSectors && sectorCount <= maxSectors) {
			Common commonRef2 = __c;
			// Confirmation is checked only after the sector count is within the 2 to 63 range.
			if (Common.Not(_memorysizeconfirmed)) {
				_showmessage("Please confirm to set the memory size of the selected devices.");
				return "";
			}
			List commands = new List();
			commands.Initialize();
			BA.IterableList iterable = selectedIndexes;
			int size = iterable.getSize();
			// Each selected device gets three commands in this order: memory size, time, then
			// commit "C". Each command expects one notification.
			for (int position = 0; position < size; position++) {
				int deviceIndex = (int) BA.ObjectToNumber(iterable.Get(position));
				_custom_command_type memoryCommand = new _custom_command_type();
				memoryCommand.Initialize();
				memoryCommand.DeviceIndex = deviceIndex;
				memoryCommand.ExpectedNotifications = 1;
				// The size sent is the sector count times 2048. For example, 4 sectors gives 8192,
				// which is formatted by memoryAddressHex.
				memoryCommand.Command = "S S MS 0x"
						+ _generalhelper.memoryAddressHex((int) Double.parseDouble(_ms_sizes_textfield.getText())
						* 2048);
				commands.Add(memoryCommand);
				_custom_command_type timeCommand = new _custom_command_type();
				timeCommand.Initialize();
				Common commonRef3 = __c;
				DateTime dateTime = Common.DateTime_2;
				double nowSeconds = DateTime.getNow() / 1000.0;
				timeCommand.DeviceIndex = deviceIndex;
				timeCommand.ExpectedNotifications = 1;
				String timestamp = _loggersettings._getsettingcode(_loggersettings._seconds_1970);
				Common commonRef4 = __c;
				// NumberFormat inserts grouping separators, which are stripped here. For example,
				// 1234567890 ms gives 1234567.89 s, which formats as "1,234,567.9" and is sent as
				// "1234567.9".
				timeCommand.Command = "S S " + timestamp + " " + Common.NumberFormat(nowSeconds, 1, 1).replace(",", "");
				commands.Add(timeCommand);
				_custom_command_type commitCommand = new _custom_command_type();
				commitCommand.Initialize();
				commitCommand.DeviceIndex = deviceIndex;
				commitCommand.ExpectedNotifications = 1;
				commitCommand.Command = "C";
				commands.Add(commitCommand);
			}
			// This replaces the queue rather than appending to it, so any commands still pending
			// are dropped.
			_pendingcommands = commands;
			_sendnextcommand();
			// This resets the confirmation and empties the selection, so the next refresh refills
			// it with false.
			clearSelection();
			_showpage(_actions_page);
			_targetpage = _actions_page;
			return "";
		}
		_showmessage("The number of sectors should be between " + BA.NumberToString(minSectors) + " and "
				+ BA.NumberToString(maxSectors) + ".");
		return "";
	}

	public String refreshDeviceList() throws Exception {
		int unusedInt = 0;
		int unusedInt1 = 0;
		_drawtoggle(_ms_confirm_switch_panel, _memorysizeconfirmed, "Confirm");
		Common commonRef = __c;
		int needsInit = 0;
		// The list is filled with false only when it is uninitialized or empty. A non-empty list
		// whose size differs from _devices is left as it is.
		if (_deviceselected.IsInitialized()) {
			if (_deviceselected.getSize() == 0) {
				Common commonRef1 = __c;
				needsInit = 1;
			}
		} else {
			_deviceselected.Initialize();
			Common commonRef1 = __c;
			needsInit = 1;
		}
		if (needsInit != 0) {
			int lastIndex = _loggerprofiles.getSize() - 1;
			for (int index = 0; index <= lastIndex; index++) {
				List selection = _deviceselected;
				Common commonRef1 = __c;
				selection.Add(false);
			}
		}
		_ms_device_clv._clear();
		int lastIndex = _loggerprofiles.getSize() - 1;
		for (int index = 0; index <= lastIndex; index++) {
			customlistview listView = _ms_device_clv;
			float width = (float) _ms_device_clv._asview().getWidth();
			Common commonRef1 = __c;
			Common commonRef2 = __c;
			// Every panel is created unchecked, whatever the stored selection holds.
			listView._add(createProfilePanel(width, index, false, true, _device_stat_memory_size), "");
		}
		return "";
	}

	public String clearSelection() throws Exception {
		Common commonRef = __c;
		_memorysizeconfirmed = false;
		_ms_device_clv._clear();
		_deviceselected.Clear();
		return "";
	}

	public String drawRoundedPanel(B4XViewWrapper wrapper, B4XCanvas canvas, float strokeWidth, float cornerRadius, int color,
			boolean fill) throws Exception {
		Object ignoredObject = null;
		Object ignoredObject1 = null;
		B4XCanvas.B4XRect rect = new B4XCanvas.B4XRect();
		B4XCanvas.B4XPath path = new B4XCanvas.B4XPath();
		// The rectangle uses the view's left and top, so the canvas must share its parent's
		// coordinates.
		rect.Initialize((float) wrapper.getLeft(), (float) wrapper.getTop(),
				(float) (wrapper.getLeft() + wrapper.getWidth()), (float) (wrapper.getTop() + wrapper.getHeight()));
		path.InitializeRoundedRect(rect, cornerRadius);
		canvas.DrawPath(path, color, fill, strokeWidth);
		return "";
	}
}
