/*
 * Computes a per-position edit script between two char arrays from a Levenshtein cost table and a
 * backward trace through it. AnimatedText uses each code to decide whether a slot is retargeted,
 * added or emptied.
 */
package org.lorvono;

/**
 * StringAligner uses the Levenshtein algorithm to compute the "edit script" needed to get
 * from one string to the other using insertions, deletions and substitutions.
 */
public class StringAligner
{
    private static int min3(int a, int b, int c)
    {
        return Math.min (a, Math.min (b, c));
    }

    /**
     * Computes the edit script needed to get from lhs to rhs using
     * Levenshtein distance, where insertions and deletions have a
     * weight of 1 and substitutions have a weight of 1 as well.
     * @returns an array of {0=substitution, 1=insertion, 2=deletion}
     */
    public static int[] computeEditScript (char [] lhs, char [] rhs)
    {
        int lhsLen = lhs.length, rhsLen = rhs.length;
        // The script always has exactly as many entries as the longer input. The trace fills it
        // from the last entry to the first.
        int[] result = new int[Math.max (lhsLen, rhsLen)];

        // strings of the same size are treated as substitutions at every position
        if (lhsLen == rhsLen)
            return result;

        int [][] dist = new int[lhsLen+1][rhsLen+1];

        // Edge row and column hold the cost of deleting i characters or inserting j characters.
        for (int i=0; i <= lhsLen; ++i)
            dist[i][0] = i;
        for (int j=0; j <= rhsLen; ++j)
            dist[0][j] = j;

        for (int j=1; j <= rhsLen; ++j)
            for (int i=1; i <= lhsLen; ++i)
            {
                // Cell (i, j) holds the cheapest cost of turning the first i lhs characters into
                // the first j rhs characters. A matching pair costs nothing extra on the diagonal.
                int substitutionCost = lhs[i-1] == rhs[j-1] ? 0 : 1;
                dist[i][j] = min3 (dist[i-1][j] + 1, dist[i][j-1] + 1, dist[i-1][j-1] + substitutionCost);
            }

        // The trace walks back from the bottom-right cell. Ties prefer substitution, then
        // deletion, then insertion. For example, "12" to "123" yields {0,0,1}: at (2,3) insertion
        // (cost 0) beats substitution (1) and deletion (2), and then two zero-cost diagonals
        // remain.
        int i = lhsLen, j = rhsLen;
        for (int k = result.length - 1; k >= 0; --k)
        {
            // Once lhs is used up, only insertions can remain. Once rhs is used up, only deletions
            // can remain.
            if (i == 0)
            {
                result[k] = 1;
                j--;
            }
            else if (j == 0)
            {
                result[k] = 2;
                i--;
            }
            else
            {
                int del = dist[i-1][j];
                int ins = dist[i][j-1];
                int subs = dist[i-1][j-1];

                if (subs <= del && subs <= ins)
                {
                    result[k] = 0;
                    i--;
                    j--;
                }
                else if (del <= ins)
                {
                    result[k] = 2;
                    i--;
                }
                else
                {
                    result[k] = 1;
                    j--;
                }
            }
        }

        return result;
    }
}
