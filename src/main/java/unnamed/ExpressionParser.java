/*
 * Evaluates an arithmetic expression over a list of string tokens and returns a double. The three
 * parse methods share one cursor, position. Each consumes tokens from it and leaves it on the
 * first token it did not use, which tells a caller how far parsing reached.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Recursive-descent evaluator over a token list: expression := term (('+'|'-') term)*,
 * term := unary (('*'|'/') unary)*, unary := ('+'|'-') unary | '(' expression ')' | number.
 */
public final class ExpressionParser {
    /**
     * Index of the next unread token. It may end past the list end, where getOrNull yields null.
     */
    public int position;
    public final List tokens;

    public ExpressionParser(List list) {
        this.tokens = list;
    }

    public ExpressionParser(int i, List list) {
        this.position = i;
        this.tokens = list;
    }

    public double parseExpression() {
        double v = this.parseTerm();
        // Left-associative: 8 - 3 - 2 evaluates as (8 - 3) - 2 = 3. The loop ends at the first
        // token that is not + or -, including the end of the list.
        while (true) {
            List op = CollectionUtils.listOf(new String[]{"+", "-"});
            Object cur = ListUtils2.getOrNull(this.position, this.tokens);
            if (!ListUtils2.contains(op, cur)) {
                return v;
            }
            String op2 = (String)this.tokens.get(this.position++);
            double term = this.parseTerm();
            if (Intrinsics.areEqual(op2, "+")) {
                v += term;
            } else {
                v -= term;
            }
        }
    }

    public double parseTerm() {
        double v = this.parseUnary();
        while (true) {
            List op = CollectionUtils.listOf(new String[]{"*", "/"});
            Object cur = ListUtils2.getOrNull(this.position, this.tokens);
            if (!ListUtils2.contains(op, cur)) {
                return v;
            }
            String op2 = (String)this.tokens.get(this.position++);
            double unary = this.parseUnary();
            if (Intrinsics.areEqual(op2, "*")) {
                v *= unary;
            } else {
                v /= unary;
            }
        }
    }

    public double parseUnary() {
        // The cursor moves past the token even when it is missing, so position may exceed the list
        // size.
        String token = (String)ListUtils2.getOrNull(this.position++, this.tokens);
        if (token == null) {
            throw new IllegalStateException("Missing operand");
        } else {
            double d2;
            // The cases are the hash codes of the one-character strings "(", "+" and "-"; equals
            // rejects other strings with the same hash.
            switch(token.hashCode()) {
                case 40:
                    if (token.equals("(")) {
                        d2 = this.parseExpression();
                        if (!Intrinsics.areEqual(ListUtils2.getOrNull(this.position++, this.tokens), ")")) {
                            throw new IllegalArgumentException("Failed requirement.".toString());
                        }

                        return d2;
                    }
                    break;
                case 43:
                    if (token.equals("+")) {
                        return this.parseUnary();
                    }
                    break;
                case 45:
                    if (token.equals("-")) {
                        // Unary minus binds tighter than * and /, so the tokens - ( 2 + 3 ) * 4
                        // give -5 * 4 = -20.
                        return -this.parseUnary();
                    }
            }

            // Any other token, including a stray ")", goes to parseDouble and throws
            // NumberFormatException if it is not a number.
            return Double.parseDouble(token);
        }
    }
}
