/*
 * Holds a free camera pose and moves it. start sets the position and angles and clears the
 * horizontal velocity. look turns the camera, and move eases the horizontal velocity toward the
 * input direction while moving the camera vertically at full speed.
 */
package galsavel;

public final class Flight {
  public double x, y, z;
  public float yaw, pitch;
  private double vx, vz;

  public void start(double x, double y, double z, float yaw, float pitch) {
    this.x = x;
    this.y = y;
    this.z = z;
    this.yaw = yaw;
    this.pitch = pitch;
    stop();
  }

  public void stop() {
    vx = vz = 0;
  }

  public void look(double dx, double dy) {
    yaw += dx * .15;
    // Yaw grows without bound; pitch is clamped to -90 to 90. Mouse deltas are scaled by 0.15.
    pitch = (float) Math.max(-90, Math.min(90, pitch + dy * .15));
  }

  public void move(double time, int forward, int side, int vertical, double speed) {
    double angle = Math.toRadians(yaw),
        sin = Math.sin(angle),
        cos = Math.cos(angle);
    // Dividing by the input length keeps diagonal movement from being faster: forward 1 and side 1
    // give speed/√2 on each axis. max(1, …) avoids division by zero when there is no input.
    double scale = speed / Math.max(1, Math.hypot(forward, side));
    double targetX = -scale * (sin * forward + cos * side);
    double targetZ = scale * (cos * forward - sin * side);
    // Horizontal velocity decays exponentially toward the target; position integrates it exactly
    double decay = Math.exp(-22 * time),
        smooth = (1 - decay) / 22;
    // This is the exact integral of the decaying velocity over time, so the result does not depend
    // on frame rate; a time of 0 moves nothing.
    x += targetX * time + (vx - targetX) * smooth;
    z += targetZ * time + (vz - targetZ) * smooth;
    vx = targetX + (vx - targetX) * decay;
    vz = targetZ + (vz - targetZ) * decay;
    y += vertical * speed * time;
  }
}
