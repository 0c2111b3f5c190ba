/* Stand-in for Fabric Loader's global property service (not to be had here): Mixin's shared settings in a map. */
package standin.loader;

import java.util.HashMap;
import java.util.Map;

import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IPropertyKey;

/** Global properties held in memory. */
public class Properties implements IGlobalPropertyService {
  record Key(String name) implements IPropertyKey {
  }

  private final Map<IPropertyKey, Object> values = new HashMap<>();

  @Override
  public IPropertyKey resolveKey(String name) {
    return new Key(name);
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T> T getProperty(IPropertyKey key) {
    return (T) values.get(key);
  }

  @Override
  public void setProperty(IPropertyKey key, Object value) {
    values.put(key, value);
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T> T getProperty(IPropertyKey key, T fallback) {
    return (T) values.getOrDefault(key, fallback);
  }

  @Override
  public String getPropertyString(IPropertyKey key, String fallback) {
    Object value = values.get(key);
    return value == null ? fallback : value.toString();
  }
}
