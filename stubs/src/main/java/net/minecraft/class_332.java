/* Stand-in for the game class of this name (Minecraft is not to be had here): only what the mod calls. */
package net.minecraft;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Path2D;
import java.awt.image.BufferedImage;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

/** Draws fills and text into a GUI-sized image, through its pose. */
public class class_332 {
  public final BufferedImage image;
  private final Graphics2D g;
  private final Matrix3x2fStack pose = new Matrix3x2fStack(16);

  public class_332(BufferedImage image) {
    this.image = image;
    g = image.createGraphics();
    g.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 10));
    g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
  }

  public int method_51421() {
    return image.getWidth();
  }

  public int method_51443() {
    return image.getHeight();
  }

  public Matrix3x2fStack method_51448() {
    return pose;
  }

  public void method_25294(int x1, int y1, int x2, int y2, int color) {
    var path = new Path2D.Float();
    var corner = new Vector2f();
    int[][] points = {{x1, y1}, {x2, y1}, {x2, y2}, {x1, y2}};
    for (int i = 0; i < 4; i++) {
      pose.transformPosition(corner.set(points[i][0], points[i][1]));
      if (i == 0) path.moveTo(corner.x, corner.y);
      else path.lineTo(corner.x, corner.y);
    }
    path.closePath();
    g.setColor(new Color(color, true));
    g.fill(path);
  }

  /**
   * The font argument is ignored in this stub, which draws with a Java monospaced font sized from
   * the pose's scale, unlike the game, which draws with the given text renderer.
   */
  public void method_25303(class_327 font, String text, int x, int y, int color) {
    var at = pose.transformPosition(new Vector2f(x, y));
    var plain = class_327.strip(text);
    var scale = (float) Math.sqrt(Math.abs(pose.determinant()));
    g.setFont(g.getFont().deriveFont(Math.max(1, 10 * scale)));
    g.setColor(new Color(0xFF000000 | color >> 2 & 0x3F3F3F, true));
    g.drawString(plain, at.x + scale, at.y + 8 * scale + scale);
    g.setColor(new Color(color | (color >>> 24 == 0 ? 0xFF000000 : 0), true));
    g.drawString(plain, at.x, at.y + 8 * scale);
  }
}
