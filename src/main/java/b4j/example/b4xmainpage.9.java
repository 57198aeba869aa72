package b4j.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    /**
     * The switch in _drawactionicon matches these fields in this order, so they need distinct
     * values: a field equal to an earlier one can never reach its own case.
     */
    public int _action_clear = 0;//B4XMainPage
    public int _action_active_channels = 0;//B4XMainPage
    public int _action_power_off = 0;//B4XMainPage
    public int _action_calibrate = 0;//B4XMainPage
    public int _action_memory_size = 0;//B4XMainPage
    public int _action_transmit_power = 0;//B4XMainPage
    public int _action_process_signal = 0;//B4XMainPage
    public int _action_thermocouple = 0;//B4XMainPage
    public int _action_flashlight = 0;//B4XMainPage
// Draws the icon of the given action, centred at (cx + size, cy + size).
public String  _drawactionicon (anywheresoftware.b4a.objects.B4XCanvas _c,float _size,float _cx,float _cy,int _icolor,int _action) throws Exception{
anywheresoftware.b4a.objects.B4XCanvas.B4XRect _r = null;
anywheresoftware.b4a.objects.B4XCanvas.B4XRect _r2 = null;
anywheresoftware.b4a.objects.B4XCanvas.B4XRect _r3 = null;
anywheresoftware.b4a.objects.B4XCanvas.B4XPath _path = null;
anywheresoftware.b4a.objects.B4XCanvas.B4XPath _path1 = null;
anywheresoftware.b4a.objects.B4XCanvas.B4XPath _path2 = null;
anywheresoftware.b4a.objects.B4XCanvas.B4XPath _path3 = null;
anywheresoftware.b4a.objects.B4XCanvas.B4XPath _pe = null;
anywheresoftware.b4a.objects.B4XCanvas.B4XPath _pb = null;
float _ox = 0f;
float _oy = 0f;
int _i = 0;
int _side = 0;
int _pos = 0;
int _dash_count = 0;
int _start = 0;
float _radius = 0f;
float _stroke = 0f;
float _angle = 0f;
float _h = 0f;
float _w = 0f;
float _bar = 0f;
float _bar_x = 0f;
float _bar_y = 0f;
float _bw = 0f;
float _bh = 0f;
float _gap = 0f;
float _sw = 0f;
float _barh = 0f;
float _tl = 0f;
float _by = 0f;
float _ti = 0f;
float _tw = 0f;
float _step = 0f;
float _fn_r = 0f;
float _fn_stem = 0f;
float _fn_gap = 0f;
float _thickness = 0f;
float _tick = 0f;
float _gap2 = 0f;
float _tl2 = 0f;
float _fl_x = 0f;
float _fl_y = 0f;
float _pin_l = 0f;
float _sz = 0f;
float _rise = 0f;
float _ax = 0f;
float _ts = 0f;
float _th = 0f;
float _bot = 0f;
float _br = 0f;
float _cb = 0f;
float _tube_h = 0f;
float _tube_w = 0f;
float _tick_gap = 0f;
float _tick_w = 0f;
float _tick_h = 0f;
float _tick_x = 0f;
float _va = 0f;
float _tx = 0f;
float _ty = 0f;
float _fl_w = 0f;
float _fl_len = 0f;
float _fl_top = 0f;
float _head_h = 0f;
float _head_w = 0f;
float _cap_h = 0f;
float _fl_gap = 0f;
float _beam_gap = 0f;
float _beam_w = 0f;
float _beam_l = 0f;
float _beam_spread = 0f;
// These two lines are the only use of _size. cx, cy act as the top-left of a square of side
// 2*size, so cx=10 and size=20 give ox=30. Every shape below uses fixed dip sizes and does not
// scale with _size.
_ox = (float) (_cx+_size);
_oy = (float) (_cy+_size);
// The case number is the position of the first field equal to _action. A value matching no field
// falls to default, which draws nothing.
switch (BA.switchObjectToInt(_action,_action_clear,_action_active_channels,_action_power_off,_action_calibrate,_action_memory_size,_action_transmit_power,_action_process_signal,_action_thermocouple,_action_flashlight)) {
case 0: {
 // tilted eraser with a line beneath it
_r = new anywheresoftware.b4a.objects.B4XCanvas.B4XRect();
_radius = __c.DipToCurrent(3);
_stroke = __c.DipToCurrent(2);
_path = new anywheresoftware.b4a.objects.B4XCanvas.B4XPath();
_angle = (float) (45);
_h = __c.DipToCurrent(26);
_w = __c.DipToCurrent(16);
_r.Initialize((float) (_ox-_w/(double)2),(float) (_oy-_h/(double)2),(float) (_ox+_w/(double)2),(float) (_oy+_h/(double)2));
_path.InitializeRoundedRect(_r,_radius);
// Rotates 45 degrees about the icon centre, so this block turns as one piece.
_c.DrawPathRotated(_path,_icolor,__c.False,_stroke,_angle,_ox,_oy);
// This rect shares the top edge but ends 2 dip below centre, so the filled upper 15 of 26 dip sits
// inside the outline under the same rotation.
_r.Initialize((float) (_ox-_w/(double)2),(float) (_oy-_h/(double)2),(float) (_ox+_w/(double)2),_oy+__c.DipToCurrent(2));
_path.InitializeRoundedRect(_r,_radius);
_c.DrawPathRotated(_path,_icolor,__c.True,_stroke,_angle,_ox,_oy);
_bar = __c.DipToCurrent(16);
_bar_y = __c.DipToCurrent(17);
_bar_x = -__c.DipToCurrent(2);
// The line is not rotated. It stays level 17 dip below centre and runs from ox-10 to ox+6 dip.
_c.DrawLine((float) (_ox+_bar_x-_bar/(double)2),_oy+_bar_y,(float) (_ox+_bar_x+_bar/(double)2),_oy+_bar_y,_icolor,_stroke);
if (true) break;

}
case 1: {
 // box with three half-filled bars and ticks at both sides
_r = new anywheresoftware.b4a.objects.B4XCanvas.B4XRect();
_path = new anywheresoftware.b4a.objects.B4XCanvas.B4XPath();
_radius = __c.DipToCurrent(2);
_bw = __c.DipToCurrent(24);
_bh = __c.DipToCurrent(32);
_stroke = __c.DipToCurrent(2);
_r.Initialize((float) (_ox-_bw/(double)2),(float) (_oy-_bh/(double)2),(float) (_ox+_bw/(double)2),(float) (_oy+_bh/(double)2));
_path.InitializeRoundedRect(_r,_radius);
_c.DrawPath(_path,_icolor,__c.False,_stroke);
_r2 = new anywheresoftware.b4a.objects.B4XCanvas.B4XRect();
_path2 = new anywheresoftware.b4a.objects.B4XCanvas.B4XPath();
_gap = __c.DipToCurrent(2);
// 24 - 2*2 - 2*3 = 14 dip: the box width less both strokes and a 3 dip margin on each side.
_sw = (float) (_bw-_stroke*2-__c.DipToCurrent(3)*2);
_barh = __c.DipToCurrent(6);
_tl = __c.DipToCurrent(1);
_by = (float) (_oy-_barh/(double)2);
_ti = __c.DipToCurrent(6);
_tw = __c.DipToCurrent(2);
// Bar centres are 8 dip apart, so the ticks at oy-step and oy+step line up with the upper and
// lower bars.
_step = _barh+_gap;
 // middle bar
_r2.Initialize((float) (_ox-_sw/(double)2),_by,(float) (_ox+_sw/(double)2),_by+_barh);
_path2.InitializeRoundedRect(_r2,__c.DipToCurrent(0));
_c.DrawPath(_path2,_icolor,__c.False,_tl);
// Moving the right edge to the centre fills the left half. The next bars call Initialize on r2
// again because this edge has moved.
_r2.setRight(_ox);
_path2.InitializeRoundedRect(_r2,__c.DipToCurrent(0));
_c.DrawPath(_path2,_icolor,__c.True,_tl);
_c.DrawLine((float) (_ox-_bw/(double)2-_ti),_oy,(float) (_ox-_bw/(double)2),_oy,_icolor,_tw);
_c.DrawLine((float) (_ox+_bw/(double)2+_ti),_oy,(float) (_ox+_bw/(double)2),_oy,_icolor,_tw);
 // upper bar
_r2.Initialize((float) (_ox-_sw/(double)2),_by-_barh-_gap,(float) (_ox+_sw/(double)2),_by-_gap);
_path2.InitializeRoundedRect(_r2,__c.DipToCurrent(0));
_c.DrawPath(_path2,_icolor,__c.False,_tl);
// The upper and lower bars fill their right half; the middle bar fills its left half.
_r2.setLeft(_ox);
_path2.InitializeRoundedRect(_r2,__c.DipToCurrent(0));
_c.DrawPath(_path2,_icolor,__c.True,_tl);
_c.DrawLine((float) (_ox-_bw/(double)2-_ti),_oy-_step,(float) (_ox-_bw/(double)2),_oy-_step,_icolor,_tw);
_c.DrawLine((float) (_ox+_bw/(double)2+_ti),_oy-_step,(float) (_ox+_bw/(double)2),_oy-_step,_icolor,_tw);
 // lower bar
_r2.Initialize((float) (_ox-_sw/(double)2),_by+_barh+_gap,(float) (_ox+_sw/(double)2),_by+_barh+_gap+_barh);
_path2.InitializeRoundedRect(_r2,__c.DipToCurrent(0));
_c.DrawPath(_path2,_icolor,__c.False,_tl);
_r2.setLeft(_ox);
_path2.InitializeRoundedRect(_r2,__c.DipToCurrent(0));
_c.DrawPath(_path2,_icolor,__c.True,_tl);
_c.DrawLine((float) (_ox-_bw/(double)2-_ti),_oy+_step,(float) (_ox-_bw/(double)2),_oy+_step,_icolor,_tw);
_c.DrawLine((float) (_ox+_bw/(double)2+_ti),_oy+_step,(float) (_ox+_bw/(double)2),_oy+_step,_icolor,_tw);
if (true) break;

}
case 2: {
 // power symbol: open arc with a vertical stem
_fn_r = __c.DipToCurrent(12);
_fn_stem = __c.DipToCurrent(5);
_fn_gap = (float) (70);
// With fn_gap 70 the values passed are -55 and 290. 290 of 360 are covered, and the 70 left open
// are split evenly around -90.
_drawarc(_c,_ox,_oy,_fn_r,_fn_stem,(float) (_fn_gap/(double)2-90),360-_fn_gap,_icolor);
// The stem is 16 dip long, 4 dip past the 12 dip radius, and as wide as fn_stem.
_c.DrawLine(_ox,_oy-__c.DipToCurrent(16),_ox,_oy,_icolor,_fn_stem);
if (true) break;

}
case 3: {
 // crosshair with scale marks
_radius = __c.DipToCurrent(18);
_thickness = __c.DipToCurrent(2);
_tick = __c.DipToCurrent(1);
_gap2 = __c.DipToCurrent(5);
_c.DrawCircle(_ox,_oy,_radius,_icolor,__c.False,_thickness);
_c.DrawCircle(_ox,_oy,_gap2,_icolor,__c.False,_thickness);
_c.DrawLine(_ox-_radius,_oy,_ox-_gap2,_oy,_icolor,_tick);
_c.DrawLine(_ox+_radius,_oy,_ox+_gap2,_oy,_icolor,_tick);
_c.DrawLine(_ox,_oy-_radius,_ox,_oy-_gap2,_icolor,_tick);
_c.DrawLine(_ox,_oy+_radius,_ox,_oy+_gap2,_icolor,_tick);
_tw = __c.DipToCurrent(4);
_tl2 = __c.DipToCurrent(6);
// Scale marks sit at gap2+tw = 9 and gap2+2*tw = 13 dip from centre on each arm, inside the 18 dip
// ring.
_c.DrawLine(_ox-_gap2-_tw,(float) (_oy-_tl2/(double)2),_ox-_gap2-_tw,(float) (_oy+_tl2/(double)2),_icolor,_tick);
_c.DrawLine(_ox-_gap2-_tw*2,(float) (_oy-_tl2/(double)2),_ox-_gap2-_tw*2,(float) (_oy+_tl2/(double)2),_icolor,_tick);
_c.DrawLine(_ox+_gap2+_tw,(float) (_oy-_tl2/(double)2),_ox+_gap2+_tw,(float) (_oy+_tl2/(double)2),_icolor,_tick);
_c.DrawLine(_ox+_gap2+_tw*2,(float) (_oy-_tl2/(double)2),_ox+_gap2+_tw*2,(float) (_oy+_tl2/(double)2),_icolor,_tick);
_c.DrawLine((float) (_ox-_tl2/(double)2),_oy-_gap2-_tw,(float) (_ox+_tl2/(double)2),_oy-_gap2-_tw,_icolor,_tick);
_c.DrawLine((float) (_ox-_tl2/(double)2),_oy-_gap2-_tw*2,(float) (_ox+_tl2/(double)2),_oy-_gap2-_tw*2,_icolor,_tick);
_c.DrawLine((float) (_ox-_tl2/(double)2),_oy+_gap2+_tw,(float) (_ox+_tl2/(double)2),_oy+_gap2+_tw,_icolor,_tick);
_c.DrawLine((float) (_ox-_tl2/(double)2),_oy+_gap2+_tw*2,(float) (_ox+_tl2/(double)2),_oy+_gap2+_tw*2,_icolor,_tick);
if (true) break;

}
case 4: {
 // chip with pins along its top and bottom edges
_fl_x = __c.DipToCurrent(32);
_fl_y = __c.DipToCurrent(18);
_r = new anywheresoftware.b4a.objects.B4XCanvas.B4XRect();
_path = new anywheresoftware.b4a.objects.B4XCanvas.B4XPath();
_r.Initialize((float) (_ox-_fl_x/(double)2),(float) (_oy-_fl_y/(double)2),(float) (_ox+_fl_x/(double)2),(float) (_oy+_fl_y/(double)2));
_path.InitializeRoundedRect(_r,__c.DipToCurrent(0));
_c.DrawPath(_path,_icolor,__c.False,__c.DipToCurrent(2));
// pos runs from -3 to 3. The x offset -pos*(gap+sz) = -pos*4 dip places seven pins from ox-12 to
// ox+12 dip, centred on the chip.
_dash_count = (int) (7);
_start = (int) (-3);
_gap = __c.DipToCurrent(2);
_r2 = new anywheresoftware.b4a.objects.B4XCanvas.B4XRect();
_path2 = new anywheresoftware.b4a.objects.B4XCanvas.B4XPath();
_pin_l = __c.DipToCurrent(4);
_sz = __c.DipToCurrent(2);
{
final int step1 = 1;
final int limit1 = (int) (1);
for (_side = (int) (0); (step1 > 0 && _side <= limit1) || (step1 < 0 && _side >= limit1) ; _side = ((int)(0 + _side + step1)) ) {
{
final int step2 = 1;
final int limit2 = (int) (_dash_count-1);
for (_i = (int) (0); (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ; _i = ((int)(0 + _i + step2)) ) {
_pos = (int) (_i+_start);
_r2.Initialize((float) (_ox-_sz/(double)2-_pos*(_gap+_sz)),(float) (_oy-_fl_y/(double)2-_pin_l),(float) (_ox+_sz/(double)2-_pos*(_gap+_sz)),(float) (_oy-_fl_y/(double)2));
 // the second pass moves the pin below the chip
if (_side==1) {
// r2 is initialized afresh on every pass, so the 22 dip shift (fl_y+pin_l) does not add up. It
// moves a pin from oy-13..oy-9 to oy+9..oy+13.
_r2.setTop((float) (_r2.getTop()+_fl_y+_pin_l));
_r2.setBottom((float) (_r2.getBottom()+_fl_y+_pin_l));
}
_path2.InitializeRoundedRect(_r2,__c.DipToCurrent(0));
_c.DrawPath(_path2,_icolor,__c.True,__c.DipToCurrent(1));
 }
};
 }
};
if (true) break;

}
case 5: {
 // four rising signal bars
_stroke = __c.DipToCurrent(2);
_bw = __c.DipToCurrent(6);
_bh = __c.DipToCurrent(10);
_rise = __c.DipToCurrent(5);
_tl = __c.DipToCurrent(1);
_by = _oy+__c.DipToCurrent(12);
_ax = _ox-__c.DipToCurrent(14);
_r = new anywheresoftware.b4a.objects.B4XCanvas.B4XRect();
_path = new anywheresoftware.b4a.objects.B4XCanvas.B4XPath();
_r.Initialize(_ax,_by-_bh,_ax+_bw,_by);
{
final int step3 = 1;
final int limit3 = (int) (3);
for (_i = (int) (0); (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ; _i = ((int)(0 + _i + step3)) ) {
_path.InitializeRoundedRect(_r,__c.DipToCurrent(0));
_c.DrawPath(_path,_icolor,__c.False,_stroke);
// All bars share the bottom at oy+12. Each pass moves right by bw+tl = 7 dip and lifts the top by
// 5 dip, giving heights 10, 15, 20 and 25. The move after the fourth bar is never drawn.
_r.setLeft((float) (_r.getLeft()+_bw+_tl));
_r.setRight((float) (_r.getRight()+_bw+_tl));
_r.setTop((float) (_r.getTop()-_rise));
 }
};
if (true) break;

}
case 6: {
 // triangle with a lightning bolt inside
_ts = __c.DipToCurrent(34);
_th = (float) (1.73205*_ts/(double)2);
// Centres the triangle vertically on oy, then lifts it by 4 dip.
_bot = (float) (_oy+_th/(double)2-__c.DipToCurrent(4));
_pe = new anywheresoftware.b4a.objects.B4XCanvas.B4XPath();
_stroke = __c.DipToCurrent(2);
_pe.Initialize((float) (_ox-_ts/(double)2),_bot);
_pe.LineTo(_ox,_bot-_th);
_pe.LineTo((float) (_ox+_ts/(double)2),_bot);
// Returns to the first corner so the outline is closed.
_pe.LineTo((float) (_ox-_ts/(double)2),_bot);
_c.DrawPath(_pe,_icolor,__c.False,_stroke);
_pb = new anywheresoftware.b4a.objects.B4XCanvas.B4XPath();
_pb.Initialize(_ox,_oy-__c.DipToCurrent(9));
_pb.LineTo(_ox-__c.DipToCurrent(5),_oy+__c.DipToCurrent(1));
_pb.LineTo(_ox,_oy+__c.DipToCurrent(1));
_pb.LineTo(_ox-__c.DipToCurrent(2),_oy+__c.DipToCurrent(7));
_pb.LineTo(_ox,_oy+__c.DipToCurrent(7));
_pb.LineTo(_ox+__c.DipToCurrent(5),_oy-__c.DipToCurrent(2));
_pb.LineTo(_ox,_oy-__c.DipToCurrent(2));
_pb.LineTo(_ox+__c.DipToCurrent(1),_oy-__c.DipToCurrent(9));
_c.DrawPath(_pb,_icolor,__c.True,__c.DipToCurrent(1));
if (true) break;

}
case 7: {
 // thermometer with scale ticks on its left
_br = __c.DipToCurrent(7);
_cb = __c.DipToCurrent(11);
_c.DrawCircle(_ox,_oy+_cb,_br,_icolor,__c.True,__c.DipToCurrent(1));
_tube_h = __c.DipToCurrent(15);
_tube_w = __c.DipToCurrent(8);
_c.DrawLine(_ox,_oy+_cb,_ox,_oy-_tube_h,_icolor,_tube_w);
_c.DrawCircle(_ox,_oy-_tube_h,(float) (_tube_w/(double)2),_icolor,__c.True,__c.DipToCurrent(1));
_tick_gap = __c.DipToCurrent(3);
_tick_w = __c.DipToCurrent(2);
_tick_h = __c.DipToCurrent(2);
_tick_x = __c.DipToCurrent(5);
_va = __c.DipToCurrent(12);
_tx = (float) (_ox-_tube_w/(double)2-_tick_gap);
{
final int step4 = 1;
final int limit4 = (int) (3);
for (_i = (int) (0); (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4) ; _i = ((int)(0 + _i + step4)) ) {
// Ticks sit at oy-12, -8, -4 and 0 dip. Each runs 5 dip left from tx = ox-7 dip.
_ty = _oy-_va+_i*(_tick_h+_tick_w);
_c.DrawLine(_tx-_tick_x,_ty,_tx,_ty,_icolor,_tick_w);
 }
};
if (true) break;

}
case 8: {
 // tilted flashlight with three beams
_fl_w = __c.DipToCurrent(6);
_fl_len = __c.DipToCurrent(12);
_fl_top = _oy+__c.DipToCurrent(1);
_r = new anywheresoftware.b4a.objects.B4XCanvas.B4XRect();
_path = new anywheresoftware.b4a.objects.B4XCanvas.B4XPath();
_path1 = new anywheresoftware.b4a.objects.B4XCanvas.B4XPath();
_head_h = __c.DipToCurrent(8);
_head_w = __c.DipToCurrent(12);
_cap_h = __c.DipToCurrent(3);
_r2 = new anywheresoftware.b4a.objects.B4XCanvas.B4XRect();
_path2 = new anywheresoftware.b4a.objects.B4XCanvas.B4XPath();
_fl_gap = __c.DipToCurrent(1);
_angle = (float) (35);
_r.Initialize((float) (_ox-_fl_w/(double)2),_fl_top,(float) (_ox+_fl_w/(double)2),_fl_top+_fl_len);
_path.InitializeRoundedRect(_r,__c.DipToCurrent(0));
// Every part of the flashlight uses the same pivot (ox, oy) and angle, so the pieces stay joined
// after rotation.
_c.DrawPathRotated(_path,_icolor,__c.True,__c.DipToCurrent(1),_angle,_ox,_oy);
_path1.Initialize((float) (_ox-_fl_w/(double)2),_fl_top-_fl_gap);
_path1.LineTo((float) (_ox-_head_w/(double)2),_fl_top-_fl_gap-_head_h);
_path1.LineTo((float) (_ox+_head_w/(double)2),_fl_top-_fl_gap-_head_h);
_path1.LineTo((float) (_ox+_fl_w/(double)2),_fl_top-_fl_gap);
_c.DrawPathRotated(_path1,_icolor,__c.True,__c.DipToCurrent(1),_angle,_ox,_oy);
// The cap runs from oy-12 to oy-9 dip, just above the head, which spans oy-8 to oy.
_r2.Initialize((float) (_ox-_head_w/(double)2),_fl_top-_head_h-_fl_gap*2-_cap_h,(float) (_ox+_head_w/(double)2),_fl_top-_head_h-_fl_gap*2);
_path2.InitializeRoundedRect(_r2,__c.DipToCurrent(0));
_c.DrawPathRotated(_path2,_icolor,__c.True,__c.DipToCurrent(1),_angle,_ox,_oy);
_r3 = new anywheresoftware.b4a.objects.B4XCanvas.B4XRect();
_path3 = new anywheresoftware.b4a.objects.B4XCanvas.B4XPath();
_beam_gap = __c.DipToCurrent(3);
_beam_w = __c.DipToCurrent(2);
_beam_l = __c.DipToCurrent(6);
_beam_spread = (float) (26);
// The beam is placed from r2's top, so moving the cap also moves the beams. One beam rect, rotated
// to 35, 61 and 9 degrees, fans out about the icon centre.
_r3.Initialize((float) (_ox-_beam_w/(double)2),_r2.getTop()-_beam_gap-_beam_l,(float) (_ox+_beam_w/(double)2),_r2.getTop()-_beam_gap);
_path3.InitializeRoundedRect(_r3,__c.DipToCurrent(0));
_c.DrawPathRotated(_path3,_icolor,__c.True,__c.DipToCurrent(2),_angle,_ox,_oy);
_c.DrawPathRotated(_path3,_icolor,__c.True,__c.DipToCurrent(2),_angle+_beam_spread,_ox,_oy);
_c.DrawPathRotated(_path3,_icolor,__c.True,__c.DipToCurrent(2),_angle-_beam_spread,_ox,_oy);
if (true) break;

}
default: {
if (true) break;

}
}
;
// This runs for every action, including one that matched no case.
_c.Invalidate();
return "";
}
}
