package androidx.databinding;

import android.view.View;

import com.gallatia.mobile.BR;
import com.gallatia.mobile.android.prod.R;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;

/**
 * The merged mapper {@link DataBindingUtil} loads. In a normal build it holds the app's generated
 * mapper, com.gallatia.mobile.DataBinderMapperImpl; that mapper names every binding of the app, so
 * it joins the build only with the last of them. Until then {@link BindingsByLayoutName} stands in
 * for it: once the app's mapper is in the build, it is used and the stand-in can go.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(appMapper());
  }

  private static DataBinderMapper appMapper() {
    try {
      return (DataBinderMapper) Class.forName("com.gallatia.mobile.DataBinderMapperImpl")
          .getDeclaredConstructor().newInstance();
    } catch (ClassNotFoundException notInBuild) {
      return new BindingsByLayoutName();
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Finds the binding of layout {@code x_y} as the class the data-binding compiler names for it,
   * com.gallatia.mobile.databinding.XYBindingImpl, built with its (DataBindingComponent, View) or
   * (DataBindingComponent, View[]) constructor once the root's tag is {@code layout/x_y_0}, as the
   * generated mapper does. Layouts whose binding is not in the build give null.
   */
  static final class BindingsByLayoutName extends DataBinderMapper {
    private static final String PACKAGE = "com.gallatia.mobile.databinding.";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      return create(component, view, View.class, view, layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      return views.length == 0 ? null : create(component, views[0], View[].class, views, layoutId);
    }

    private static ViewDataBinding create(DataBindingComponent component, View first,
        Class<?> rootType, Object roots, int layoutId) {
      String name = first.getResources().getResourceEntryName(layoutId);
      Class<?> impl;
      try {
        impl = Class.forName(PACKAGE + className(name) + "BindingImpl");
      } catch (ClassNotFoundException notInBuild) {
        return null;
      }
      Object tag = first.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!("layout/" + name + "_0").equals(tag)) {
        throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
      }
      try {
        return (ViewDataBinding) impl.getConstructor(DataBindingComponent.class, rootType)
            .newInstance(component, roots);
      } catch (NoSuchMethodException otherRoots) {
        return null;
      } catch (InvocationTargetException e) {
        if (e.getCause() instanceof RuntimeException) {
          throw (RuntimeException) e.getCause();
        }
        throw new IllegalStateException(e.getCause());
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
    }

    /** holder_item_bid_ask -> HolderItemBidAsk */
    private static String className(String layoutName) {
      StringBuilder out = new StringBuilder();
      for (String part : layoutName.split("_")) {
        if (!part.isEmpty()) {
          out.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
      }
      return out.toString();
    }

    @Override
    public int getLayoutId(String tag) {
      if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
        return 0;
      }
      try {
        return R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
      } catch (ReflectiveOperationException unknown) {
        return 0;
      }
    }

    @Override
    public String convertBrIdToString(int id) {
      for (Field field : BR.class.getFields()) {
        try {
          if (field.getInt(null) == id) {
            return field.getName();
          }
        } catch (IllegalAccessException e) {
          throw new IllegalStateException(e);
        }
      }
      return null;
    }
  }
}
