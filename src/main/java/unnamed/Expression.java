/*
 * Builds nested expressions as a name plus argument expressions, with static factories for
 * lookups, interpolation, colors and literals. A tree converts to a nested Object array or to a
 * bracketed string. toArray flattens literal arguments to their values and recurses into other
 * arguments. Equality and hashing are structural over the name and the argument array.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The expression specification interface
 */
public class Expression {

  public final String name;
  public final Expression[] arguments;

  public Expression(String name, Expression... arguments) {
    this.name = name;
    this.arguments = arguments;
  }

  /**
   * The no-arg form leaves name and arguments null, which toArray and toString both handle.
   */
  public Expression() {
    name = null;
    arguments = null;
  }

  /**
   * The key is wrapped as a literal, which gives a get expression with one literal argument.
   */
  public static Expression get(String key) {
    LiteralExpression keyLiteral = new LiteralExpression(key);
    return new Expression("get", keyLiteral);
  }

  /**
   * Arguments are laid out as method, then input, then the stops in order, so two stops give a
   * 4-element argument array.
   */
  public static Expression interpolate(InterpolatorExpression method, Expression input, Expression... stops) {
    Expression[] head = {method, input};
    Expression[] allArguments = new Expression[stops.length + 2];
    System.arraycopy(head, 0, allArguments, 0, 2);
    System.arraycopy(stops, 0, allArguments, 2, stops.length);
    return new Expression("interpolate", allArguments);
  }

  /**
   * Convenience helper to create a stop-based interpolator expression.
   *
   * @param method          the interpolator method to apply
   * @param input           the input expression to apply interpolation to
   * @param expressionStops the stops to apply interpolation to
   * @return the new stop-based interpolator expression
   */
  public static Expression interpolateStops(InterpolatorExpression method, Expression input, TaggedHolder2... expressionStops) {
    // Each holder fills two slots, its input at 2i and its output at 2i+1, so three stops fill six
    // slots.
    Expression[] interpolationStops = new Expression[expressionStops.length * 2];
    for (int i = 0; i < expressionStops.length; i++) {
      TaggedHolder2 stopHolder = expressionStops[i];
      // Both halves must be Integers, or the casts throw.
      Integer localizedString = (Integer) stopHolder.first;
      Integer localizedString1 = (Integer) stopHolder.second;
      Expression pair1 = literal(localizedString);
      Expression pair2 = literal(localizedString1);
      interpolationStops[i * 2] = pair1;
      interpolationStops[i * 2 + 1] = pair2;
    }
    return interpolate(method, input, interpolationStops);
  }

  /**
   * Convenience helper to create a stop pairing an input value with an output value.
   *
   * @param i the value to set as stop input value
   * @param color the color to set as stop output value
   * @return the stop pair
   */
  public static TaggedHolder2 stop(Integer i, Integer color) {
    // The input goes in first and the output in second, which is the order interpolateStops reads
    // them back in.
    TaggedHolder2 stopHolder = new TaggedHolder2(7, false);
    stopHolder.first = i;
    stopHolder.second = color;
    return stopHolder;
  }

  public static Expression rgba(Number r, Number g, Number b, Number a) {
    LiteralExpression ams1 = new LiteralExpression(r);
    LiteralExpression ams2 = new LiteralExpression(g);
    LiteralExpression ams3 = new LiteralExpression(b);
    LiteralExpression ams4 = new LiteralExpression(a);
    return new Expression("rgba", ams1, ams2, ams3, ams4);
  }

  public static Expression rgb(Integer i, Integer i1) {
    // The third channel is fixed at 0, so only the first two components come from the caller.
    Integer integer = 0;
    LiteralExpression ams1 = new LiteralExpression(i);
    LiteralExpression ams2 = new LiteralExpression(i1);
    LiteralExpression ams3 = new LiteralExpression(integer);
    return new Expression("rgb", ams1, ams2, ams3);
  }

  public static InterpolatorExpression linear() {
    return new InterpolatorExpression("linear", new Expression[0]);
  }

  public static Expression literal(Integer o) {
    // handle array case
    if (o.getClass().isArray()) {
      int length = Array.getLength(o);
      Object[] result = new Object[length];

      for (int i = 0; i < length; ++i) {
        result[i] = Array.get(o, i);
      }

      return new Expression("literal", new LiteralArray(result));
    }

    return new LiteralExpression(o);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }

    if (obj == null || !(obj instanceof Expression)) {
      return false;
    }

    Expression that = (Expression) obj;
    // Names match when both are null or both are equal, and arguments compare with deepEquals, so
    // nested expressions compare through their own equals.
    return !(name != null ? !name.equals(that.name) : that.name != null) && Arrays.deepEquals(arguments,
      that.arguments
    );
  }

  @Override
  public int hashCode() {
    int result = name != null ? name.hashCode() : 0;
    // Arrays.hashCode calls each argument's hashCode, which recurses through the tree, and it
    // gives 0 for a null argument array.
    result = 31 * result + Arrays.hashCode(arguments);
    return result;
  }

  /**
   * @return the expression in an array representation.
   */
  public Object[] toArray() {
    List<Object> expression = new ArrayList<>();
    expression.add(name);

    // Null arguments, as from the no-arg constructor, yield an array holding just the name.
    if (arguments != null) {
      for (Expression arg : arguments) {
        // Literals contribute their toValue result instead of a nested array.
        if (arg instanceof LiteralExpression) {
          expression.add(((LiteralExpression) arg).toValue());
        } else {
          expression.add(arg.toArray());
        }
      }
    }

    return expression.toArray();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The name is quoted but arguments are not, so linear() renders as ["linear"].
    builder.append("[\"");
    builder.append(name);
    builder.append("\"");
    if (arguments != null) {
      for (Expression expression : arguments) {
        builder.append(", ");
        builder.append(expression.toString());
      }
    }
    builder.append("]");
    return builder.toString();
  }
}
