/*
 * Checks Anim and Drawable fields both by direct access and by reflection. valuesInNameOrder sorts
 * a class's fields by name and reads their values, so the range tests can compare them against
 * expected id sequences. One test writes a static field that other tests also read, and restores
 * it in a finally block so their results do not depend on run order.
 */
package K0;

import static java.util.stream.Collectors.toList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.IntStream;
import org.junit.Test;

/** Checks the three jobs and the rules that the class comments of Anim and Drawable state. */
public class IdsTest {
  @Test
  public void readsAnimationIdByName() {
    assertEquals(2130837509, Anim.fragment_fade_enter);
  }

  @Test
  public void readsDrawableIdByName() {
    assertEquals(2131165320, Drawable.ic_call_answer);
  }

  @Test
  public void reassignedIdIsSeenByEveryReader() throws ReflectiveOperationException {
    int original = Drawable.ic_call_answer;
    try {
      Drawable.ic_call_answer = 42;
      assertEquals(42, Drawable.ic_call_answer);
      // The reflective read must see the value written directly above.
      assertEquals(42, Drawable.class.getField("ic_call_answer").getInt(null));
    } finally {
      Drawable.ic_call_answer = original;
    }
  }

  @Test
  public void animIdsRiseByOneInNameOrder() throws IllegalAccessException {
    // The range is inclusive, so it has 34 ids, and 2130837509 is the sixth name in sorted order.
    List<Integer> expected = IntStream.rangeClosed(2130837504, 2130837537).boxed().collect(toList());
    assertEquals(34, expected.size());
    assertEquals(expected, valuesInNameOrder(Anim.class));
  }

  @Test
  public void drawableIdsAscendInNameOrderSkippingThreeValuesAboveAnim()
      throws IllegalAccessException {
    // The range holds 191 ids, and removing three leaves 188, the number of Drawable fields.
    List<Integer> expected =
        IntStream.rangeClosed(2131165224, 2131165414)
            .filter(id -> id != 2131165319 && id != 2131165338 && id != 2131165411)
            .boxed()
            .collect(toList());
    assertEquals(188, expected.size());
    List<Integer> values = valuesInNameOrder(Drawable.class);
    assertEquals(expected, values);
    List<Integer> anim = valuesInNameOrder(Anim.class);
    // Keeps the Anim and Drawable id ranges from overlapping.
    assertTrue(anim.get(anim.size() - 1) < values.get(0));
  }

  @Test
  public void everyFieldIsAPublicStaticNonFinalInt() {
    for (Class<?> type : List.of(Anim.class, Drawable.class)) {
      for (Field field : type.getDeclaredFields()) {
        int modifiers = field.getModifiers();
        assertEquals(field.getName(), int.class, field.getType());
        assertTrue(field.getName(), Modifier.isPublic(modifiers) && Modifier.isStatic(modifiers));
        // The field must not be final so the reassignment test can write it.
        assertFalse(field.getName(), Modifier.isFinal(modifiers));
      }
    }
  }

  /** Returns the values of the fields of the given class, in the order of their names. */
  private static List<Integer> valuesInNameOrder(Class<?> type) throws IllegalAccessException {
    Field[] fields = type.getDeclaredFields();
    // The order of getDeclaredFields is unspecified, so the fields are sorted before comparison.
    Arrays.sort(fields, Comparator.comparing(Field::getName));
    List<Integer> values = new ArrayList<>();
    for (Field field : fields) {
      values.add(field.getInt(null));
    }
    return values;
  }
}
