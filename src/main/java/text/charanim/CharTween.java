/*
 * Interpolates between two characters. For a progress value it reports, through the listener, the
 * character reached so far, its neighbor one step toward the target, and the fraction between the
 * two.
 */
package text.charanim;

public final class CharTween implements CharAnimator {

    public final char from;
    public final char to;

    public CharTween(char from, char to) {
        this.from = from;
        this.to = to;
    }

    @Override
    public void animate(float currentProgressing, DynamicNumberListener dynamicNumberListener) {
        // Equal characters are handled first because diff would be 0, and diff / Math.abs(diff)
        // would then throw ArithmeticException. The change is reported with progress 0.
        if (to == from) {
            dynamicNumberListener.invoke(new CharChange(from, to, 0));
        } else {
            // Example from '0' to '9' at progress 0.5: diff is 9, current is '0' + (int) 4.5 =
            // '4', next is '5', and the fraction is 4.5 % 1 = 0.5. Counting down from '9' to '0'
            // at 0.5 gives '5', next '4', and fraction -0.5, since % keeps the sign of its left
            // operand.
            int diff = to - from;
            char currentCharacter = (char) (from + (int) (diff * currentProgressing));
            char nextCharacter = (char) (currentCharacter + (diff / Math.abs(diff)));
            float changeProgressing = (currentProgressing * (to - from)) % 1;
            dynamicNumberListener.invoke(new CharChange(currentCharacter, nextCharacter, changeProgressing));
        }
    }
}
