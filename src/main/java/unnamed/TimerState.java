/*
 * Clock record holding the clock it was given. clockId starts null, speed starts at 0, and
 * startTime starts as PackUtils.packLong(0, 0, 0, 0, 15).
 */
package unnamed;

public final class TimerState {
  public DataHolder clockId;
  public long startTime;
  public float speed;
  public final SwitchedFunction2 clock;

  public TimerState(SwitchedFunction2 clock) {
    this.clock = clock;
    startTime = PackUtils.packLong(0, 0, 0, 0, 15);
  }
}
